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
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(FloatingViewMasbahaActivity.class,
                new Intent(app(), FloatingViewMasbahaActivity.class).putExtra("message", "سبحان الله")).setup();
        assertNull(nextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<MasbahaService> service = start();
        TextView counter = findOnScreen(R.id.service_masbaha_counter);
        ((View) counter.getParent()).performClick();
        ((View) counter.getParent()).performClick();
        ((View) counter.getParent()).performClick();
        assertEquals("3", counter.getText().toString());

        Notification notification = notifications().getNotification(9083152);
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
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
        View body = (View) counter.getParent();
        body.performClick();
        body.performClick();
        counter.performClick();
        assertEquals("صفر؟", counter.getText().toString());
        body.performClick();
        assertEquals("3", counter.getText().toString());
        counter.performClick();
        counter.performClick();
        assertEquals("0", counter.getText().toString());
        body.performClick();
        assertEquals("1", counter.getText().toString());
    }
}
