// Stand-in for a shrunk DimensionHolder step: keeps its holder and index.
package unnamed;

public final class ZoneStep extends HolderStep {
    public ZoneStep(DimensionHolder holder, int index) {
        super(holder, index);
    }
}
