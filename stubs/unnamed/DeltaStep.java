// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class DeltaStep extends HolderStep {
    public DeltaStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
