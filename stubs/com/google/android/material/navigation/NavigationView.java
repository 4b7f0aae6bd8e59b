/*
 * Stand-in for the Material NavigationView: a vertical list that shows the optional app:headerLayout
 * and one clickable row per item of its app:menu; a tap hands the item to the listener and checks it.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    final Menu menu;
    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if (attrs.getAttributeName(i).equals("headerLayout")) {
                LayoutInflater.from(context).inflate(res, this, true);
            } else if (attrs.getAttributeName(i).equals("menu")) {
                new MenuInflater(context).inflate(res, menu);
            }
        }
        // Rows are built once here, so items added to getMenu() later get no row, unlike Material,
        // which redraws its list when the menu changes.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onNavigationItemSelected(item)) {
                        setCheckedItem(item.getItemId());
                    }
                }
            });
            addView(row);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only marks the MenuItem checked and highlights no row, unlike Material, which highlights the
     * checked item.
     */
    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setChecked(true);
        }
    }
}
