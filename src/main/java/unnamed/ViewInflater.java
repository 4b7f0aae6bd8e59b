package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/* Inflates a row layout with the inflater of the given view's context. */
public final class ViewInflater {
    public static View inflate(View contextView, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
