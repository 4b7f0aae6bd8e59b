/*
 * Stand-in for the Material BottomNavigationView: the navigation bar shown at the bottom of a
 * screen (see unnamed.NavigationBarView).
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.NavigationBarView;

public class BottomNavigationView extends NavigationBarView {

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
