/*
 * Stand-in for the AndroidX DrawerLayout: a FrameLayout whose children with a start/end
 * layout_gravity are drawers, hidden until opened.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.DrawerCallback;

public class DrawerLayout extends FrameLayout implements DrawerCallback {

    boolean open;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showDrawers(false);
    }

    void showDrawers(boolean show) {
        open = show;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void open() {
        showDrawers(true);
    }

    @Override
    public void close() {
        showDrawers(false);
    }

    /**
     * The gravity is ignored: all start and end drawers open together, while the library opens
     * only the drawer on that side.
     */
    public void openDrawer(int gravity) {
        open();
    }

    public void closeDrawer(int gravity) {
        close();
    }
}
