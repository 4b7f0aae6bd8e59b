// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class CountStep extends HolderStep {
    public CountStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
