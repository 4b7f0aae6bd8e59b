/*
 * Stand-in for the MaterialIcon library's MaterialMenuInflater (not served by Maven Central):
 * inflates a menu resource with the plain MenuInflater, ignoring the icon attributes.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

public class MaterialMenuInflater {
    final MenuInflater mInflater;

    public MaterialMenuInflater(Context context, MenuInflater inflater) {
        mInflater = inflater != null ? inflater : new MenuInflater(context);
    }

    public static MaterialMenuInflater with(Context context, MenuInflater inflater) {
        return new MaterialMenuInflater(context, inflater);
    }

    public static MaterialMenuInflater with(Context context) {
        return new MaterialMenuInflater(context, null);
    }

    /** The icons' tint; the plain inflater draws no icons, so it is not used. */
    public MaterialMenuInflater setDefaultColorResource(int colorRes) {
        return this;
    }

    public void inflate(int menuRes, Menu menu) {
        mInflater.inflate(menuRes, menu);
    }
}
