/*
 * Tests the floating tasbih counter window, started through FloatingViewMasbahaActivity and run as
 * MasbahaService. start() checks the activity asked for the service and then runs it with that
 * intent. Taps are sent as raw touches by tapBody and tapNumber, so the tests exercise the
 * window's own touch handling. The checks cover waiting for overlay permission, counting, the
 * reset prompt and stopping from the notification.
 */
package amman.apps.auto_athkar.floating_view;

import static amman.apps.auto_athkar.floating_view.OverlayTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ammanify.apps.auto_athkar.R;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingMasbahaTest {

    private ServiceController<MasbahaService> start() {
        Robolectric.buildActivity(FloatingViewMasbahaActivity.class,
                new Intent(app(), FloatingViewMasbahaActivity.class).putExtra("message", "سبحان الله")).setup();
        Intent started = nextStartedService();
        assertEquals(MasbahaService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(MasbahaService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void startsOnceOverlayIsGranted_countsTaps_stopsFromItsNotification() {
        // With permission denied the activity starts nothing; granting it and launching again
        // starts the service.
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(FloatingViewMasbahaActivity.class,
                new Intent(app(), FloatingViewMasbahaActivity.class).putExtra("message", "سبحان الله")).setup();
        assertNull(nextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<MasbahaService> service = start();
        TextView counter = findOnScreen(R.id.service_masbaha_counter);
        tapBody(counter);
        tapBody(counter);
        tapBody(counter);
        assertEquals("3", counter.getText().toString());

        // The notification, id 9083152, holds an intent that is sent back to the service as a
        // second start command (startId 2).
        Notification notification = notifications().getNotification(9083152);
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        // Handling that intent must stop the service; destroy then clears the window and the
        // notification.
        service.withIntent(tapped).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertTrue(overlays().isEmpty());
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void counterTextResetsOnlyOnTheSecondTapInARow() {
        ShadowSettings.setCanDrawOverlays(true);
        start();
        TextView counter = findOnScreen(R.id.service_masbaha_counter);
        tapBody(counter);
        tapBody(counter);
        // One tap on the number only swaps the count for a prompt text and keeps the count.
        tapNumber(counter);
        assertEquals("صفر؟", counter.getText().toString());
        // A body tap after the prompt goes on counting from 2 to 3, so the prompt is dropped.
        tapBody(counter);
        assertEquals("3", counter.getText().toString());
        tapNumber(counter);
        // Two number taps in a row reset to "0", and counting then starts again from 1.
        tapNumber(counter);
        assertEquals("0", counter.getText().toString());
        tapBody(counter);
        assertEquals("1", counter.getText().toString());
    }

    /** A touch on the window's corner, beside the number. */
    static void tapBody(TextView counter) {
        // Six dp from the top-left corner, away from the centred number.
        tap(counter.getRootView(), dp(6), dp(6));
    }

    /** A touch on the number, centred in the window. */
    static void tapNumber(TextView counter) {
        View window = counter.getRootView();
        // Centre of the whole window, where the number is shown.
        tap(window, window.getWidth() / 2f, window.getHeight() / 2f);
    }
}
