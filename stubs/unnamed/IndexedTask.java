// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class IndexedTask extends HolderStep {
    public IndexedTask(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
