/*
 * Stand-in for AndroidX ViewBinding's ViewBindings (here unnamed.ViewBindings): the lookup
 * that generated view bindings use to find a view by id under a root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
