// Stand-in for the ad SDK value built by ContextStringIntFactory: a context, a string and an int.
package unnamed;

import android.content.Context;

public final class ContextStringIntHolder {
    public final Context context;
    public final String string;
    public final int integer;

    public ContextStringIntHolder(Context context, String string, int integer) {
        this.context = context;
        this.string = string;
        this.integer = integer;
    }
}
