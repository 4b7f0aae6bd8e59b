/*
 * Keeps the floating windows of one service together with the trash target shown while one is
 * dragged: a window dropped on the trash is removed and reported as deleted, any other drop is
 * kept on screen and reported with its position. Also finds the display cutout safe area.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * FloatingWindowView drives the drag: each move past the touch slop calls onMove and the drop
 * calls onRelease, so the trash's active state lives here and is shared by all windows.
 */
public class FloatingWindowManager {

    public final Context context;
    public final FloatingViewListener listener;
    public final WindowManager windowManager;
    /**
     * The windows this manager owns; onRelease takes a trashed one out, and emptying the list is
     * what fires onFinishDeleted.
     */
    public final ArrayList<FloatingWindowView> floatingViews = new ArrayList<>();
    public final Rect safeInsetRect = new Rect();
    public final TrashView trashView;
    public final FullscreenObserverView fullscreenObserverView;
    public FloatingWindowView targetView;
    /** 2 hides newly added windows. */
    public int displayMode;

    public FloatingWindowManager(Context context, FloatingViewListener listener) {
        this.context = context;
        this.listener = listener;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        trashView = new TrashView(context);
        fullscreenObserverView = new FullscreenObserverView(context);
    }

    /**
     * Wrap-content translucent overlay params; Android O and later need TYPE_APPLICATION_OVERLAY
     * for app overlays, older versions use TYPE_PHONE. Top-left gravity makes x and y offsets from
     * the screen's top-left corner, which moveTo and settle rely on.
     */
    static WindowManager.LayoutParams overlayParams(int flags) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    /**
     * The Rect holds inset widths (left, top, right, bottom), not screen coordinates. It stays all
     * zeros before Android P, while the decor view has no root insets yet (not attached), or when
     * there is no cutout.
     */
    public static Rect findCutoutSafeArea(Activity activity) {
        Rect area = new Rect();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null)
                area.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
        return area;
    }

    public void setFixedTrashIconImage(int resId) {
        trashView.fixedIconRes = resId;
        // Resetting to inactive clears any leftover drop state and shows the new fixed image at
        // once.
        trashView.setActive(false);
    }

    public void setActionTrashIconImage(int resId) {
        // Takes effect only at the next setActive(true), when a dragged window is over the trash.
        trashView.actionIconRes = resId;
    }

    public void setSafeInsetRect(Rect rect) {
        // The values are copied, so later changes to the caller's Rect do not reach this one; a
        // null argument leaves the previous insets.
        if (rect != null) safeInsetRect.set(rect);
    }

    void onMove(float rawX, float rawY) {
        trashView.setVisibility(View.VISIBLE);
        trashView.setActive(trashView.contains(rawX, rawY));
    }

    void onRelease(FloatingWindowView view) {
        // Read before the reset below, since setActive(false) clears the flag this decision needs.
        boolean delete = trashView.active;
        trashView.setActive(false);
        trashView.setVisibility(View.GONE);
        if (delete) {
            // Reported before removal so the listener still gets the window's last position.
            listener.onTouchFinished(true, view.windowParams.x, view.windowParams.y);
            floatingViews.remove(view);
            remove(view);
            if (floatingViews.isEmpty()) listener.onFinishDeleted();
        } else {
            // Settled before the report so the listener receives the final clamped or edge-snapped
            // position.
            view.settle();
            listener.onTouchFinished(false, view.windowParams.x, view.windowParams.y);
        }
    }

    public void removeAllViews() {
        for (FloatingWindowView view : floatingViews) remove(view);
        floatingViews.clear();
        remove(fullscreenObserverView);
        remove(trashView);
    }

    /**
     * Swallowing the exception lets removeAllViews run even when the trash or observer view was
     * never added.
     */
    private void remove(View view) {
        try {
            windowManager.removeViewImmediate(view);
        } catch (IllegalArgumentException e) {
            // was not attached
        }
    }

    /** The drop target at the bottom centre of the screen; its icon turns to the action image while a window is over it. */
    public static class TrashView extends FrameLayout {
        /**
         * Not touchable, so touches fall through it; the hit test uses the dragged window's raw
         * finger coordinates instead.
         */
        public final WindowManager.LayoutParams windowParams = overlayParams(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        public FloatingWindowManager trashListener;
        final ImageView icon;
        final int size, margin;
        int fixedIconRes, actionIconRes;
        boolean active;

        TrashView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            // With density 2.0 the icon is 128 px square, lifted 64 px from the bottom.
            size = (int) (64 * density);
            margin = (int) (32 * density);
            icon = new ImageView(context);
            addView(icon, new LayoutParams(size, size));
            windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            windowParams.y = margin;
            setVisibility(View.GONE);
        }

        /**
         * The hit box is twice the icon's width and height. Example: width 1080, height 1920, size
         * 128, margin 64 gives left 476, x in 412..668 and y in 1600..1856.
         */
        boolean contains(float rawX, float rawY) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float left = (metrics.widthPixels - size) / 2f, bottom = metrics.heightPixels - margin;
            return rawX >= left - size / 2f && rawX <= left + size * 1.5f && rawY >= bottom - size * 2 && rawY <= bottom;
        }

        void setActive(boolean active) {
            this.active = active;
            icon.setImageResource(active ? actionIconRes : fixedIconRes);
        }
    }

    /** An untouchable full-height strip of the screen, added with the first window. */
    public static class FullscreenObserverView extends View {
        public final WindowManager.LayoutParams windowParams = overlayParams(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        FullscreenObserverView(Context context) {
            super(context);
            // One pixel wide and full height, so it covers almost nothing while spanning the
            // screen top to bottom.
            windowParams.width = 1;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }
}
