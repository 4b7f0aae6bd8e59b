// Stand-in for a shrunk DimensionHolder step: keeps its holder (index 0).
package unnamed;

public final class LinkedStep extends HolderStep {
    public LinkedStep(DimensionHolder holder) {
        super(holder, 0);
    }
}
