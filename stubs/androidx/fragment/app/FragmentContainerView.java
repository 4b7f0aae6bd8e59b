/*
 * Stand-in for the AndroidX FragmentContainerView: a FrameLayout that, when inflated in a
 * HostActivity, asks the activity's fragment manager to add the fragment named by android:name.
 */
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.HostActivity;

public class FragmentContainerView extends FrameLayout {

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name != null && context instanceof HostActivity) {
            ((HostActivity) context).getSupportFragmentManager().addPending(getId(), name);
        }
    }
}
