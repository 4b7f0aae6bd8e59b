/*
 * Rebuilds every stored reminder's alarm after the device finishes booting. For each
 * ReminderRecord it parses the date as day/month/year and the time as hour:minute, then picks a
 * new date by reminder type: type 10006 comes from a LocalDate computation, 10004 uses the current
 * date and time, and any other type uses today or tomorrow. It writes the new date back through
 * ReminderDatabase.update and turns repeatType and repeatValue into an interval in milliseconds.
 * For enabled reminders it then calls one of AlarmReceiver's scheduling methods. The public fields
 * are scratch state reused on each pass of the loop, so after onReceive they hold the last
 * record's values.
 */
package amman.apps.auto_athkar.reminders.reciever;

import amman.apps.auto_athkar.App;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import unnamed.ReminderDatabase;
import unnamed.ReminderRecord;
import unnamed.ReminderUtils;

/**
 * This class/receiver will be called when a device boot completed and will reset all Alarms
 */
public class DeviceBootCompletedForReminder extends BroadcastReceiver {

    /**
     * intervalMillis is assigned only for the five known repeat types; for any other type it keeps
     * the previous record's value, or 0 for the first record.
     */
    public AlarmReceiver alarmReceiver;
    public Calendar calendar;
    public long intervalMillis;
    public int reminderId;
    public String isRepeating, repeatValue, repeatType, date, time, isEnabled;
    public int reminderType;
    public String[] dateParts;
    public String[] timeParts;
    public int day, year, month, hour, minute;

    @Override
    public void onReceive(Context context, Intent intent) {
        //Checking intent for boot completed
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

            ReminderDatabase rb = new ReminderDatabase(context);
            calendar = Calendar.getInstance();
            alarmReceiver = new AlarmReceiver();
            ArrayList<ReminderRecord> reminders = rb.getAll();

            for (ReminderRecord rec : reminders) {
                // A fresh Calendar per record starts every field from the current moment before
                // the chosen date and time are set on it.
                calendar = Calendar.getInstance();
                reminderId = rec.id;
                isRepeating = rec.repeating;
                repeatValue = rec.repeatValue;
                repeatType = rec.repeatType;
                date = rec.date;
                time = rec.time;
                isEnabled = rec.enabled;
                reminderType = rec.type;

                //  Parse date parts
                dateParts = date.split("/");
                // Time is split on the colon, for example "7:05" gives 7 and 5. The time parts
                // from this first parse are used by the type branches below.
                timeParts = time.split(":");

                //  Parse date & time values
                day = Integer.parseInt(dateParts[0]);
                month = Integer.parseInt(dateParts[1]);
                year = Integer.parseInt(dateParts[2]);
                hour = Integer.parseInt(timeParts[0]);
                minute = Integer.parseInt(timeParts[1]);

                // For this type the date is the first Friday after today (a week ahead when today
                // is Friday), and the stored time is kept.
                if (reminderType == 10006) {

                    ReminderUtils.prepare(App.appContext);
                    LocalDate mDate = new LocalDate();
                    if (mDate.getDayOfWeek() < DateTimeConstants.FRIDAY) {
                        mDate = mDate.withDayOfWeek(DateTimeConstants.FRIDAY);
                    } else {
                        mDate = mDate.plusWeeks(1).withDayOfWeek(DateTimeConstants.FRIDAY);
                    }

                    Log.d("xxd_________before", "" + mDate);
                    Calendar c = Calendar.getInstance();
                    c.setTime(mDate.toDate());
                    // Calendar.MONTH is zero-based, so 1 is added to match the one-based month
                    // kept in the date string.
                    month = c.get(Calendar.MONTH) + 1;
                    year = c.get(Calendar.YEAR);
                    day = c.get(Calendar.DAY_OF_MONTH);
                    date = day + "/" + month + "/" + year;
                } else if (reminderType == 10004) {
                    // For this type both the date and the time become the current moment. Minutes
                    // below 10 are zero-padded, so hour 9 and minute 5 give "9:05".
                    Calendar c = Calendar.getInstance();
                    hour = c.get(Calendar.HOUR_OF_DAY);
                    minute = c.get(Calendar.MINUTE);
                    if (minute < 10) {
                        time = hour + ":" + "0" + minute;
                    } else time = hour + ":" + minute;
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH) + 1;
                    year = c.get(Calendar.YEAR);
                    date = day + "/" + month + "/" + year;

                } else {
                    // x is today at the stored hour and minute. If now is more than 3 hours
                    // (10,800,000 ms) past x, the date moves to tomorrow; otherwise it stays
                    // today. Example: stored 06:00 and boot at 10:00 is 4 hours past, so tomorrow;
                    // boot at 08:00 is 2 hours past, so today. Stored 23:00 with boot at 01:00
                    // gives a negative gap, so today.
                    Calendar x = Calendar.getInstance();
                    x.set(Calendar.HOUR_OF_DAY, hour);
                    x.set(Calendar.MINUTE, minute);
                    if ((calendar.getTimeInMillis() - x.getTimeInMillis()) > (3 * 60 * 60 * 1000)) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_MONTH, 1);
                        day = c.get(Calendar.DAY_OF_MONTH);
                        month = c.get(Calendar.MONTH) + 1;
                        year = c.get(Calendar.YEAR);
                        date = day + "/" + month + "/" + year;
                        Log.d("restarted__Added", rec.title);
                    } else {
                        Calendar c = Calendar.getInstance();
                        day = c.get(Calendar.DAY_OF_MONTH);
                        month = c.get(Calendar.MONTH) + 1;
                        year = c.get(Calendar.YEAR);
                        date = day + "/" + month + "/" + year;
                        Log.d("restarted__Same", rec.title);
                    }
                }

                //  Parse date parts
                dateParts = date.split("/");
                // Parsing again from the rebuilt strings means every branch feeds the calendar the
                // same way.
                timeParts = time.split(":");
                //  Parse date & time values
                day = Integer.parseInt(dateParts[0]);
                month = Integer.parseInt(dateParts[1]);
                year = Integer.parseInt(dateParts[2]);
                hour = Integer.parseInt(timeParts[0]);
                minute = Integer.parseInt(timeParts[1]);

                //  Set up calendar for creating alarm
                calendar.set(Calendar.MONTH, --month);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed; milliseconds keep the value they had when the Calendar was
                // created.
                calendar.set(Calendar.SECOND, 0);

                // Only the new date is written back to the record. If the update throws, one more
                // attempt is made with a database opened on App.appContext, and that attempt is
                // not caught.
                try {
                    rec.date = date;
                    rb.update(rec);
                    Log.d("restarted__saved", date + " " + rec.title);
                } catch (Exception e) {
                    rb = new ReminderDatabase(App.appContext);
                    rb.update(rec);
                    Log.d("restarted_saved&error", date + " " + rec.title);
                    e.printStackTrace();
                }

                // Example: repeatType "Hour" with repeatValue "2" gives 2 × 3,600,000 = 7,200,000
                // ms. The long literals keep the products in long; 30 days alone is 2,592,000,000
                // ms, which is beyond the int range.
                if (repeatType.equals("Minute")) {
                    //  intervalMillis value for repeating alarm
                    intervalMillis = Integer.parseInt(repeatValue) * (60 * 1000L);
                }
                // Hour
                else if (repeatType.equals("Hour")) {
                    //  intervalMillis value for repeating alarm
                    intervalMillis = Integer.parseInt(repeatValue) * (60 * 60 * 1000L);
                }
                // Day
                else if (repeatType.equals("Day")) {
                    //  intervalMillis value for repeating alarm
                    intervalMillis = Integer.parseInt(repeatValue) * (24 * 60 * 60 * 1000L);
                }
                // Week
                else if (repeatType.equals("Week")) {
                    //  intervalMillis value for repeating alarm
                    intervalMillis = Integer.parseInt(repeatValue) * (7 * 24 * 60 * 60 * 1000L);
                }
                // Month
                else if (repeatType.equals("Month")) {
                    //  intervalMillis value for repeating alarm
                    intervalMillis = Integer.parseInt(repeatValue) * (30L * 24 * 60 * 60 * 1000);
                }

                // Only the exact string "true" counts as enabled. A repeating flag of "true"
                // schedules a repeating alarm, "false" a one-shot, and any other value schedules
                // nothing.
                if (isEnabled.equals("true")) {
                    if (isRepeating.equals("true")) {
                        alarmReceiver.scheduleRepeatingAlarm(context, calendar, reminderId, intervalMillis, reminderType);

                    } else if (isRepeating.equals("false")) {
                        alarmReceiver.scheduleAlarm(context, calendar, reminderId, reminderType);
                    }
                }
            }
        }
    }
}
