// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class MarkStep extends HolderStep {
    public MarkStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
