package amman.apps.auto_athkar.floating_view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import unnamed.FloatingWindowView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/* Shared look-ups for the overlay tests: windows on screen, posted notifications, started services, touches. */
final class OverlayTestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(WindowManager.class))).getViews();
    }

    /** The overlay windows (other windows, such as an activity's, left out). */
    static List<View> overlays() {
        List<View> overlays = new ArrayList<>();
        for (View window : windows())
            if (((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                overlays.add(window);
        return overlays;
    }

    static <T extends View> T findOnScreen(int id) {
        for (View window : overlays()) {
            T view = window.findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    static ShadowNotificationManager notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class));
    }

    static Intent nextStartedService() {
        return shadowOf(app()).getNextStartedService();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put down and lifted at (x, y) in the view, then the click it posts. */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int dp(float dp) {
        return (int) (dp * app().getResources().getDisplayMetrics().density);
    }

    /** Drops the window on the trash, which shows at the bottom centre of the screen. */
    static void dropOnTrash(FloatingWindowView window) {
        DisplayMetrics screen = app().getResources().getDisplayMetrics();
        drag(window, screen.widthPixels / 2f, screen.heightPixels - dp(64));
    }

    /** Drags the window from where it is to (x, y) on screen and lets go. */
    static void drag(FloatingWindowView window, float x, float y) {
        WindowManager.LayoutParams params = window.windowParams;
        touch(window, MotionEvent.ACTION_DOWN, params.x, params.y);
        touch(window, MotionEvent.ACTION_MOVE, (params.x + x) / 2, (params.y + y) / 2);
        touch(window, MotionEvent.ACTION_MOVE, x, y);
        touch(window, MotionEvent.ACTION_UP, x, y);
    }
}
