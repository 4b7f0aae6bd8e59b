/*
 * Saves reminders in the reminder database, schedules them through AlarmReceiver and delivers the
 * scheduled broadcasts by hand. It checks the notifications posted, the alarms restored after
 * boot, the tap route to MainActivity, cancellation when a record is gone, wake-up alarm types,
 * moving the Surat al-Kahf reminder to a Friday and the auto athkar alarm. save() writes and
 * schedules one reminder for the current minute. fire() plays AlarmManager's part by passing the
 * saved broadcast intent to a new receiver.
 */
package amman.apps.auto_athkar.reminders.reciever;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.NotificationActivity;
import amman.apps.auto_athkar.SplashScreenActivity;
import amman.apps.auto_athkar.floating_view.FloatingViewService;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ReminderDatabase;
import unnamed.ReminderRecord;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    private Application app;
    /**
     * Shadow of the real AlarmManager, so alarms scheduled or cancelled by the app show up in
     * getScheduledAlarms.
     */
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    /** Saves a reminder for today at the current minute and schedules it as the app does. */
    private ReminderRecord save(String title, int type) {
        // Date and time are written without zero padding, and Calendar.MONTH is 0-based, hence the
        // +1; 09:05 becomes "9:5".
        Calendar now = Calendar.getInstance();
        ReminderRecord r = new ReminderRecord();
        r.title = title;
        r.type = type;
        r.date = now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
        r.time = now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE);
        r.repeating = "false";
        r.repeatType = "Day";
        r.repeatValue = "1";
        r.enabled = "true";
        new ReminderDatabase(app).addReminder(r);
        // Scheduled for now, so the alarm is due at once; tests fire it by hand rather than
        // advancing time.
        new AlarmReceiver().scheduleAlarm(app, now, r.id, type);
        return r;
    }

    /** Delivers a scheduled alarm's broadcast to the receiver, as AlarmManager would at its time. */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Reads the broadcast intent wrapped in the alarm's PendingIntent and calls onReceive
        // directly.
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Notification n : notifications.getAllNotifications())
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        return titles;
    }

    @Test
    public void twoSavedRemindersEachFire_andBothAreScheduledAgainAfterBoot() {
        save("morning", 10001);
        save("mulk", 10005);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // One alarm per saved reminder.
        assertEquals(2, scheduled.size());

        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) fire(alarm);
        assertTrue(titles().contains("morning"));
        assertTrue(titles().contains("mulk"));

        // Walks a copy so that cancelling cannot disturb the list being iterated; this leaves the
        // boot restore with nothing scheduled.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(scheduled))
            app.getSystemService(AlarmManager.class).cancel(alarm.operation);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Limited to this package so the manifest receiver gets it; idling the main looper then
        // delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Boot puts back one alarm for each of the two saved reminders.
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void tappingAReminderNotificationOpensItsScreen() {
        save("evening", 10002);
        fire(alarms.getScheduledAlarms().get(0));
        Intent tapped = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tapped.getComponent().getClassName());

        // Skips the first-launch path so splash goes on to MainActivity.
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tapped).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The type is passed on as the String "10002".
        assertEquals("10002", main.getStringExtra("Reminder_Type"));
    }

    @Test
    public void aFiredAlarmWithNoSavedReminderIsCancelled() {
        ReminderRecord r = save("gone", 10003);
        // Deletes only the database row and leaves the scheduled alarm in place.
        new ReminderDatabase(app).getWritableDatabase().delete("reminders", "id = ?", new String[]{"" + r.id});
        fire(alarms.getScheduledAlarms().get(0));
        // With no record, firing posts nothing and leaves no alarm scheduled.
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aFiredAlarmWithNoSavedReminder_keepsTheBootRestoreForTheOthers() {
        save("morning", 10001);
        ReminderRecord gone = save("gone", 10003);
        new ReminderDatabase(app).getWritableDatabase().delete("reminders", "id = ?", new String[]{"" + gone.id});
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms()))
            if (shadowOf(alarm.operation).getSavedIntent().getStringExtra("Reminder_ID").equals("" + gone.id)) fire(alarm);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Losing one record must not disable the boot receiver that restores the remaining alarm.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, DeviceBootCompletedForReminder.class)));
    }

    @Test
    public void remindersWakeTheDeviceAtTheirTime() {
        save("morning", 10001);
        // Adds a repeating alarm under id 99 with a one-day interval, so both scheduling paths are
        // checked.
        new AlarmReceiver().scheduleRepeatingAlarm(app, Calendar.getInstance(), 99, AlarmManager.INTERVAL_DAY, 10002);
        // Every alarm, one-off or repeating, must use the elapsed-realtime wake-up type.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
            assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
    }

    @Test
    public void afterBootTheSuratAlKahfReminderMovesToAFriday() {
        ReminderRecord r = save("kahf", 10006);
        new DeviceBootCompletedForReminder().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The stored date is day/month/year, so the parts are read in reverse and the month is
        // made 0-based again.
        String[] d = new ReminderDatabase(app).getReminder(r.id).date.split("/");
        Calendar date = Calendar.getInstance();
        // set keeps the current time of day, so after() compares this day with now.
        date.set(Integer.parseInt(d[2]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[0]));
        assertEquals(Calendar.FRIDAY, date.get(Calendar.DAY_OF_WEEK));
        assertTrue(date.after(Calendar.getInstance()));
    }

    @Test
    public void autoAthkarAlarmShowsTheFloatingAthkarOnlyWhenSwitchedOn_andItsNotificationClosesOnTap() {
        ShadowSettings.setCanDrawOverlays(true);
        // Frequency stored as the String "15".
        App.defaultPrefs.edit().putString("auto_athkar_frequency_new", "15").apply();
        save("auto", 10004);
        Intent alarm = shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, alarm);
        // With the switch off the alarm must not start the floating window.
        assertNull(shadowOf(app).getNextStartedService());

        App.defaultPrefs.edit().putBoolean("switch_auto_athkar_new", true).apply();
        new AlarmReceiver().onReceive(app, alarm);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), started.getComponent().getClassName());
        Notification notification = notifications.getNotification(10004);
        // The notification, id 10004, shows the same text that was sent to the window.
        assertEquals(started.getStringExtra("message"), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Opening NotificationActivity from the notification's intent must cancel notification
        // 10004.
        Robolectric.buildActivity(NotificationActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        assertNull(notifications.getNotification(10004));
    }
}
