/*
 * Stand-in for the AndroidX FragmentContainerView: a FrameLayout that, when inflated in a
 * HostActivity, asks the activity's fragment manager to add the fragment named by android:name.
 * It keeps the app:navGraph resource for a NavHostFragment placed in it.
 */
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.HostActivity;

public class FragmentContainerView extends FrameLayout {

    public int navGraph;

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("navGraph")) {
                navGraph = attrs.getAttributeResourceValue(i, 0);
            }
        }
        String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name != null && context instanceof HostActivity) {
            ((HostActivity) context).getSupportFragmentManager().addPending(getId(), name);
        }
    }
}
