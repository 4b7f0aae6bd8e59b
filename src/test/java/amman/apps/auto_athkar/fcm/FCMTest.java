/*
 * Runs the push-message service and the messages screen under Robolectric. Each test hands data
 * bundles to onMessageReceived, then checks the posted notifications, the stored new-message count
 * and the rows of the messages list. setUp gives every test a fresh service and a shadow of its
 * notification manager, and data() builds the bundles the tests start from. openMessages reaches
 * the list either by navigating there or by launching MainActivity with an intent that should land
 * on it. idle() runs queued main-thread work so views exist before their rows are read.
 */
package amman.apps.auto_athkar.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.SplashScreenActivity;
import amman.apps.auto_athkar.fcm.services.MyFirebaseMessagingService;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import ammanify.apps.auto_athkar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import unnamed.CloudMessage;
import unnamed.FcmMessages;

@RunWith(RobolectricTestRunner.class)
public class FCMTest {
    /**
     * Rebuilt in setUp before each test, so no test sees another test's service instance.
     */
    MyFirebaseMessagingService service;
    /**
     * Shadow of the service's own notification manager, which lets tests read posted notifications
     * by id.
     */
    ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // Grants the draw-over-apps permission for every activity and service these tests start.
        ShadowSettings.setCanDrawOverlays(true);
        // Marks the first-launch flag as done, which the tapping test relies on when it expects
        // the splash screen to go straight on to MainActivity.
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        // create() runs the service's onCreate, so onMessageReceived can be called on it directly
        // without a real Firebase delivery.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Every bundle gets the same id, type and title. The body is "body " joined with message, so a
     * null message still yields the body text "body null", and only the "message" key is left out.
     */
    static Bundle data(String message, String imageUrl) {
        Bundle data = new Bundle();
        data.putString("google.message_id", "0:1");
        data.putString("type", "1");
        data.putString("title", "رسالة");
        data.putString("body", "body " + message);
        if (message != null)
            data.putString("message", message);
        // image_url is added only when given, so the other tests send text-only messages.
        if (imageUrl != null)
            data.putString("image_url", imageUrl);
        return data;
    }

    /**
     * Runs everything queued on the main looper, such as navigation and list layout, without
     * advancing the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView openMessages(Intent intent) {
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // With no intent the test navigates itself; with an intent, MainActivity must reach the
        // messages destination on its own, and the assertion below checks either way.
        if (intent == null)
            MainActivity.navController.navigate(R.id.nav_fcm_home, null, null);
        idle();
        assertEquals(R.id.nav_fcm_home, MainActivity.navController.getCurrentDestination().id);
        return activity.findViewById(R.id.recyclerView_home);
    }

    /**
     * Rows are cast straight to TextView, so this fails if a row's root view is anything else.
     */
    static String rowText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row)).getText().toString();
    }

    @Test
    public void twoMessagesEachPostANotification_andAreListedNewestFirstAfterARestart() {
        service.onMessageReceived(new CloudMessage(data("first", null)));
        // Both messages are read back from notification id 0, so the second one takes the first
        // one's place rather than adding a second entry.
        Notification first = notifications.getNotification(0);
        assertEquals("body first", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.onMessageReceived(new CloudMessage(data("second", null)));
        assertEquals("body second", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A tap on the notification is routed through SplashScreenActivity, not straight to the
        // messages screen.
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // One count per message that posted a notification: two messages give 2.
        assertEquals(2, App.prefs.getInt("FCM_NEW_MESSAGES_COUNT"));
        // a tap on the notification opens the app and stores nothing more
        Robolectric.buildActivity(SplashScreenActivity.class,
                shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent()).setup();

        // Empties the static message list before the screen opens, so the rows asserted next must
        // be rebuilt from what the service saved when the messages arrived.
        FcmMessages.messages = new ArrayList<>();
        RecyclerView list = openMessages(null);
        // Three rows: the channel row is always first, then the messages newest first.
        assertEquals(3, list.getChildCount());
        assertEquals(App.appContext.getString(R.string.telegram_channel), rowText(list, 0));
        assertEquals("second", rowText(list, 1));
        assertEquals("first", rowText(list, 2));
    }

    @Test
    public void aMessageWithoutBody_showsItsMessageInTheNotification() {
        Bundle data = data("only message", null);
        // With body removed, the notification text must fall back to the message value itself.
        data.remove("body");
        service.onMessageReceived(new CloudMessage(data));
        assertEquals("only message", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aMessageWithoutText_isListedButPostsNoNotification() {
        // Here body is "body null" but there is no message key, and the test expects no
        // notification in that case.
        service.onMessageReceived(new CloudMessage(data(null, null)));
        assertTrue(notifications.getAllNotifications().isEmpty());
        // The message is still added to the in-memory list even though nothing was posted.
        assertEquals(2, FcmMessages.messages.size());

        assertEquals(1, App.prefs.getInt("FCM_NEW_MESSAGES_COUNT"));

        // A bundle with no keys at all must leave the count at 1, so it is not counted as a new
        // message.
        service.onMessageReceived(new CloudMessage(new Bundle()));
        assertEquals(1, App.prefs.getInt("FCM_NEW_MESSAGES_COUNT"));
    }

    @Test
    public void tappingAPushNotification_storesItAndOpensTheMessagesScreen() {
        // Gives the message data to the splash screen as intent extras, the form a tray tap
        // delivers it in, instead of passing it through onMessageReceived.
        Intent tap = new Intent(App.appContext, SplashScreenActivity.class).putExtras(data("from the tray", null));
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        // Robolectric only records the activity that splash starts, so the test launches that
        // intent itself in openMessages.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        RecyclerView list = openMessages(main);
        // Row 1, because row 0 is the channel row.
        assertEquals("from the tray", rowText(list, 1));
    }

    @Test
    public void aMessageWithAnImage_opensInThePhotoViewer() throws Exception {
        File png = new File(App.appContext.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        service.onMessageReceived(new CloudMessage(data("with photo", "file://" + png.getAbsolutePath())));
        RecyclerView list = openMessages(null);

        // Row 1 is the message just received, with the channel row above it.
        list.getChildAt(1).performClick();
        idle();
        assertEquals(R.id.nav_fcm_photo_viewer, MainActivity.navController.getCurrentDestination().id);
        Activity activity = (Activity) list.getContext();
        ImageView photo = activity.findViewById(R.id.photo_view);
        // Polls up to 100 times, 20 ms apart (about two seconds), running the main looper each
        // time, because the drawable is set only after loading work finishes.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(photo.getDrawable());
        assertEquals("with photo", ((TextView) activity.findViewById(R.id.tv_photo_view_text)).getText().toString());
    }
}
