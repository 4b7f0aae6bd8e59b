// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class OffsetStep extends HolderStep {
    public OffsetStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
