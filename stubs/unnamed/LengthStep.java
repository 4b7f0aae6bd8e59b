// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class LengthStep extends HolderStep {
    public LengthStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
