/*
 * Schedules, cancels and handles reminder alarms as broadcasts that come back to this same
 * receiver. Both schedule methods put the reminder id and type into string extras on a
 * PendingIntent whose request code is the reminder id. They set it on AlarmManager relative to
 * elapsed real time, waking the device, and enable the DeviceBootCompletedForReminder component.
 * cancelAlarm builds a matching PendingIntent from the same id, cancels it and, once no reminder is
 * saved, disables that component. When an alarm fires, onReceive looks the id up in
 * ReminderDatabase and posts a notification that opens SplashScreenActivity, or cancels the alarm
 * if the lookup or notification throws.
 */
package amman.apps.auto_athkar.reminders.reciever;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.SplashScreenActivity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.util.Calendar;

import unnamed.BaseReceiver;
import unnamed.NotificationHelper;
import unnamed.ReminderDatabase;
import unnamed.ReminderRecord;
import unnamed.Utils;

public class AlarmReceiver extends BaseReceiver {

    /**
     * Overwritten by every schedule or cancel call on this instance, so these two fields hold only
     * the most recently built values and are not kept per reminder.
     */
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;

    public AlarmReceiver() {
    }

    /**
     * PendingIntent matching compares the intent's component, action, data, type and categories
     * but ignores extras. An intent carrying only the component, looked up with the same request
     * code id, therefore finds the one created with extras when the alarm was scheduled.
     */
    public void cancelAlarm(Context c, int id) {
        try {
            // From API 31 a PendingIntent must state its mutability explicitly, so FLAG_MUTABLE is
            // passed there; older releases get flags of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(c, id,
                        new Intent(c, AlarmReceiver.class), PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(c, id,
                        new Intent(c, AlarmReceiver.class), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AlarmManager manager = (AlarmManager) App.appContext.getSystemService(Context.ALARM_SERVICE);
            if (pendingIntent != null)
                manager.cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }


        ComponentName receiver = null;
        try {
            receiver = new ComponentName(c, DeviceBootCompletedForReminder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PackageManager pm = c.getPackageManager();

        // Once no reminder is saved, turns the boot receiver off so it is no longer started after
        // a reboot; DONT_KILL_APP keeps the running process alive while the component state changes.
        if (new ReminderDatabase(c).getAll().isEmpty())
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

    }

    /**
     * Example of the trigger time: with calendar at 18:00 and now at 17:30, diff is 1,800,000 ms,
     * so the alarm is set 30 minutes past the current elapsedRealtime. A calendar in the past
     * gives a negative diff and a trigger time already behind the clock.
     */
    public void scheduleAlarm(Context c, Calendar calendar, int id, int type) {
        /* Request code: used to identify the caller
         * Flags: to specifying addition data such as to create
         * or update the pending intent.*/
        alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(c, AlarmReceiver.class);
        // Extras are stored as strings; onReceive turns them back into ints with Integer.parseInt.
        intent.putExtra("Reminder_ID", Integer.toString(id));
        intent.putExtra("Reminder_Type", Integer.toString(type));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_UPDATE_CURRENT reuses an existing PendingIntent for this id and replaces its
            // extras with the new ones.
            pendingIntent = PendingIntent.getBroadcast(c, id, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(c, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        long now = Calendar.getInstance().getTimeInMillis();
        long time = calendar.getTimeInMillis();
        long diff = time - now;


        // The wall-clock gap is moved onto the elapsed-realtime base, so later changes to the
        // system clock do not shift the trigger.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + diff, pendingIntent);
        // AlarmManager alarms are lost on reboot, so the boot receiver is enabled to rebuild them.
        ComponentName receiver = new ComponentName(c, DeviceBootCompletedForReminder.class);
        c.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    /**
     * repeatInterval is in milliseconds. FLAG_CANCEL_CURRENT drops any existing PendingIntent for
     * this id before a new one is created.
     */
    public void scheduleRepeatingAlarm(Context c, Calendar calendar, int id, long repeatInterval, int type) {
        /* Request code: used to identify the caller
         * Flags: to specifying addition data such as to create
         * or update the pending intent.*/
        alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(c, AlarmReceiver.class);
        intent.putExtra("Reminder_ID", Integer.toString(id));
        intent.putExtra("Reminder_Type", Integer.toString(type));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(c, id, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(c, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        long now = Calendar.getInstance().getTimeInMillis();
        long time = calendar.getTimeInMillis();
        long diff = time - now;
        try {
            // If setRepeating throws, the exception is caught and a toast is shown. The boot
            // receiver below is enabled either way.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + diff, repeatInterval, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast("\u062a\u0637\u0628\u064a\u0642 \u0623\u0630\u0643\u0627\u0631 \u0627\u0644\u0645\u0633\u0644\u0645 \u0648\u062c\u062f \u0627\u0646\u0647 \u0642\u062f \u0648\u0635\u0644 \u0646\u0638\u0627\u0645 \u0627\u0644\u0622\u0646\u062f\u0631\u0648\u064a\u062f \u0644\u0623\u0643\u062b\u0631 \u0639\u062f\u062f \u0645\u0645\u0643\u0646 \u0645\u0646 \u0627\u0644\u062a\u0646\u0628\u064a\u0647\u0627\u062a \n" +
                    " \u0644\u0630\u0627 \u0644\u0646 \u064a\u0633\u062a\u0637\u064a\u0639 \u0623\u060c \u064a\u0636\u0639 \u0644\u0643 \u0627\u0644\u062a\u0646\u0628\u064a\u0647\u0627\u062a");
        }
        ComponentName receiver = new ComponentName(c, DeviceBootCompletedForReminder.class);
        c.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Broadcasts without a Reminder_ID extra are ignored. When the extra is present, the type
     * extra is parsed alongside it as written by the schedule methods.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String mRecievedData = intent.getStringExtra("Reminder_ID");
        if (mRecievedData != null) {
            int mReceivedID = Integer.parseInt(intent.getStringExtra("Reminder_ID"));
            int mType = Integer.parseInt(intent.getStringExtra("Reminder_Type"));
            Log.d("faresID", "mReceivedID: " + mReceivedID + " , mType " + mType);

            ReminderDatabase rb = new ReminderDatabase(context);
            try {
                // Any exception from here on, such as a missing record for this id, lands in the
                // catch below, which cancels the alarm for this id.
                ReminderRecord reminder = rb.getReminder(mReceivedID);
                String title = reminder.title;

                Intent notificationIntent = new Intent(context, SplashScreenActivity.class);
                notificationIntent.putExtra("Reminder_ID", Integer.toString(mReceivedID));
                notificationIntent.putExtra("Reminder_Type", Integer.toString(mType));
                PendingIntent pendingIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Using the reminder id as request code keeps each reminder's notification
                    // intent separate, and FLAG_UPDATE_CURRENT refreshes its extras.
                    pendingIntent = PendingIntent.getActivity(context, mReceivedID, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, mReceivedID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                NotificationHelper.showNotification(context, title, reminder.time + "", pendingIntent, mType);

            } catch (Exception e) {
                // cancelAlarm also disables the boot receiver when no other reminder is saved.
                cancelAlarm(App.appContext, mReceivedID);
                Log.d("Alarm", "Alarm not found in database, canceling");
                e.printStackTrace();

            }


        } // End of Received id null
    } // End of OnReceive()
}
