/*
 * Stand-in for the AppCompat Toolbar: the platform's android.widget.Toolbar with a navigation
 * (up/drawer) button; set as the activity's action bar it shows the title and the options menu.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
    }
}
