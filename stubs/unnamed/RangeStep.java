// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class RangeStep extends HolderStep {
    public RangeStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
