// Stand-in for a shrunk DimensionHolder step: keeps its holder (index 0).
package unnamed;

public final class BoundStep extends HolderStep {
    public BoundStep(DimensionHolder holder) {
        super(holder, 0);
    }
}
