/*
 * One floating window: a frame added to the WindowManager as an overlay. It starts at initX/initY
 * (or at the right edge when none was saved), follows the finger while dragged and reports the
 * drag to its manager; taps still reach the views inside it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatingWindowView extends FrameLayout {

    /** moveDirection value that sends a dropped window to the nearer side edge. */
    public static final int MOVE_DIRECTION_NEAREST = 5;

    public final WindowManager.LayoutParams windowParams = FloatingWindowManager.overlayParams(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    public final Rect safeInsetRect = new Rect();
    public FloatingWindowManager touchListener;
    public int initX, initY, overMargin, moveDirection;
    public float shape;
    public boolean usePhysics, animateInitialMove;

    private final int touchSlop;
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    public FloatingWindowView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initX == Integer.MIN_VALUE || initY == Integer.MIN_VALUE) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            measure(0, 0);
            initX = metrics.widthPixels - safeInsetRect.right - getMeasuredWidth() - overMargin;
            initY = metrics.heightPixels / 3;
        }
        moveTo(initX, initY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = windowParams.x;
                startY = windowParams.y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    // A drag is no tap: the views inside get a cancel instead of a click
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    moveTo(startX + (int) dx, startY + (int) dy);
                    touchListener.onMove(event.getRawX(), event.getRawY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    touchListener.onRelease(this);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Keeps a dropped window on screen, at the nearer side edge for MOVE_DIRECTION_NEAREST. */
    void settle() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int minX = safeInsetRect.left + overMargin;
        int maxX = metrics.widthPixels - safeInsetRect.right - getWidth() - overMargin;
        int x = moveDirection == MOVE_DIRECTION_NEAREST
                ? (windowParams.x + getWidth() / 2 < metrics.widthPixels / 2 ? minX : maxX)
                : Math.max(minX, Math.min(windowParams.x, maxX));
        int y = Math.max(safeInsetRect.top, Math.min(windowParams.y, metrics.heightPixels - safeInsetRect.bottom - getHeight()));
        moveTo(x, y);
    }

    void moveTo(int x, int y) {
        windowParams.x = x;
        windowParams.y = y;
        touchListener.windowManager.updateViewLayout(this, windowParams);
    }
}
