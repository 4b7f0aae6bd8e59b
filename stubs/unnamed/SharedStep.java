// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class SharedStep extends HolderStep {
    public SharedStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
