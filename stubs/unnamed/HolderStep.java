// Stand-in for the shrunk step type held in DimensionHolder.listeners: a step bound to the holder and an index.
package unnamed;

public abstract class HolderStep {
    public final DimensionHolder holder;
    public final int index;

    public HolderStep(DimensionHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }
}
