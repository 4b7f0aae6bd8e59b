/*
 * Stand-in for the Material NavigationBarView (shrunk here to unnamed.NavigationBarView): a
 * horizontal bar with one clickable tab per item of its app:menu (or inflateMenu); a tap, or
 * setSelectedItemId, hands the item to the listener and selects it when the listener accepts it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationBarView extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    final Menu menu;
    OnItemSelectedListener listener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("menu")) {
                inflateMenu(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    /**
     * Every menu item becomes a tab in this stub, however many there are, unlike Material's bottom
     * navigation bar, which throws an IllegalArgumentException when the menu holds more items than
     * its maximum.
     */
    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            TextView tab = new TextView(getContext());
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 24, 8, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItemId(item.getItemId());
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (menu.size() > 0) {
            check(menu.getItem(0).getItemId());
        }
    }

    void check(int itemId) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(menu.getItem(i).getItemId() == itemId);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemId() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return menu.getItem(i).getItemId();
            }
        }
        return View.NO_ID;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && (listener == null || listener.onNavigationItemSelected(item))) {
            check(itemId);
        }
    }
}
