/*
 * Stand-in for a Play services ads request-config parcelable: keeps the values ParcelCreator reads,
 * in its constructor's parameter order.
 */
package unnamed;

public final class ParcelableConfig {
    public final Object[] values;

    public ParcelableConfig(Object... values) {
        this.values = values;
    }
}
