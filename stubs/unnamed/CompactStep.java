// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class CompactStep extends HolderStep {
    public CompactStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
