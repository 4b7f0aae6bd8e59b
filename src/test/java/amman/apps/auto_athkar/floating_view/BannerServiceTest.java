/*
 * Starts the banner service directly with a message, a reminder type and a banner image. It checks
 * what appears in the overlay window, the notification posted under the type as its id, the timed
 * hide, the vibration setting per type and the tap that opens the app. Every test goes through
 * show(), which runs create and one start command.
 */
package amman.apps.auto_athkar.floating_view;

import static amman.apps.auto_athkar.floating_view.OverlayTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerServiceTest {

    /**
     * The type is sent as "mType" and also becomes the notification id and the per-type preference
     * suffix checked below.
     */
    private ServiceController<BannerService> show(int type) {
        Intent intent = new Intent(app(), BannerService.class).putExtra("message", "أذكار الصباح")
                .putExtra("mType", type).putExtra("drawableResId", R.drawable.sabah_banner);
        return Robolectric.buildService(BannerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void showsTheBannerForItsTimeThenHides() {
        ServiceController<BannerService> service = show(10001);
        ImageView banner = findOnScreen(R.id.info_text);
        // Compares resource ids, so the check holds whatever the drawable's size.
        assertEquals(R.drawable.sabah_banner, shadowOf(banner.getDrawable()).getCreatedFromResId());
        assertNotNull(notifications().getNotification(10001));

        // Still shown after 9 minutes and gone after 10, so the banner hides somewhere in that
        // last minute and then stops its service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertFalse(overlays().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void vibratesOnlyWhenSetForItsType() {
        Vibrator vibrator = app().getSystemService(Vibrator.class);
        show(10002);
        // No "ALARM_VIBRATE_10002" preference is set, so this type stays silent.
        assertFalse(shadowOf(vibrator).isVibrating());

        // The key is "ALARM_VIBRATE_" plus the type, so setting it for 10003 enables vibration for
        // that type only.
        App.prefs.putBoolean("ALARM_VIBRATE_10003", true);
        show(10003);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void tappingTheBannerOpensTheAppAtItsReminder() {
        ServiceController<BannerService> service = show(10002);
        ImageView banner = findOnScreen(R.id.info_text);
        banner.performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        // The reminder type reaches the opened activity as a String extra, not an int.
        assertEquals("10002", opened.getStringExtra("Reminder_Type"));
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
