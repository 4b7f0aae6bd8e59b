/*
 * Stand-in for the Material AppBarLayout: a vertical LinearLayout holding the toolbar; it is
 * always shown in full, so setExpanded only records the state.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public boolean expanded = true;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded, boolean animate, boolean force) {
        this.expanded = expanded;
    }
}
