/*
 * Tests the floating athkar window from its launching activity to its removal. turnOn opens
 * FloatingViewActivity, takes the service start it records and runs that service, since
 * Robolectric only records started services. The tests then check the overlay text and its
 * notification, the auto-hide delay read from default preferences, the shown-count statistic,
 * dragging and dropping on the trash, and that nothing starts without overlay permission.
 */
package amman.apps.auto_athkar.floating_view;

import static amman.apps.auto_athkar.floating_view.OverlayTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import unnamed.FloatingWindowView;

@RunWith(RobolectricTestRunner.class)
public class FloatingAthkarTest {

    @Before
    public void grantOverlay() {
        // Granted before each test. Only the permission test switches it off again.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private ServiceController<FloatingViewService> turnOn(String message) {
        Robolectric.buildActivity(FloatingViewActivity.class,
                new Intent(app(), FloatingViewActivity.class).putExtra("message", message)).setup();
        // The activity must ask for the service rather than draw the window itself; the component
        // name is checked before the service is built from that same intent.
        Intent started = nextStartedService();
        assertEquals(FloatingViewService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(FloatingViewService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void onShowsTheAthkarAndItsNotification_offRemovesBoth() {
        ServiceController<FloatingViewService> service = turnOn("سبحان الله وبحمده");

        TextView text = findOnScreen(R.id.athkarTextOnOverview);
        assertEquals("سبحان الله وبحمده", text.getText().toString());
        // The window and its notification, id 9083150, carry the same athkar text.
        Notification notification = notifications().getNotification(9083150);
        assertEquals("سبحان الله وبحمده", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Destroying the service must remove both the overlay and the notification.
        service.destroy();
        assertTrue(overlays().isEmpty());
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void hidesItselfAfterTheSetTimeAndCountsWhatWasShown() {
        // Delay in milliseconds: with 3000 the window remains at 2900 ms and is gone by 3100 ms.
        App.defaultPrefs.edit().putInt("auto_hide_athkar_frequency_new1", 3000).apply();
        ServiceController<FloatingViewService> service = turnOn("x");
        // The statistic goes up as soon as the window is shown, before any hide.
        assertEquals(1, App.prefs.preferences.getInt("STATS_AUTO_ATHKAR_COUNTER_KEY", 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(overlays().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aHalfSecondDelayAlsoHidesIt() {
        // A short value of 500 ms still hides the window, here checked at 600 ms.
        App.defaultPrefs.edit().putInt("auto_hide_athkar_frequency_new1", 500).apply();
        turnOn("x");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void draggingMovesTheWindow_droppingOnTheTrashClosesIt() {
        ServiceController<FloatingViewService> service = turnOn("x");
        // The first managed window, whose windowParams hold its on-screen position.
        FloatingWindowView window = service.get().floatingViewManager.floatingViews.get(0);

        drag(window, 10, 120);
        // moveDirection 5 sends the dropped window to the nearer (left) edge, 16 dp from it
        assertEquals(dp(16), window.windowParams.x);
        // Only x is snapped to an edge; y stays where it was dropped.
        assertEquals(120, window.windowParams.y);
        // The snapped x is also saved as the last position.
        assertEquals(dp(16), App.defaultPrefs.getInt("PREF_KEY_LAST_POSITION_X", 0));
        // A plain drag must not close the service.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        // Dropping on the trash removes this window and stops the service.
        dropOnTrash(window);
        assertFalse(overlays().contains(window));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void withoutOverlayPermissionNothingStarts() {
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(FloatingViewActivity.class,
                new Intent(app(), FloatingViewActivity.class).putExtra("message", "x")).setup();
        // Without the permission the activity starts no service at all.
        assertNull(nextStartedService());
    }
}
