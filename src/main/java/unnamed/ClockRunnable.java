/* Sets the home clock's hands to the given hour and the calendar's minute (second card list). */
package unnamed;

import java.util.Calendar;

import amman.apps.auto_athkar.ui.home.HomeFragment;

public class ClockRunnable implements Runnable {
    final HomeFragment fragment;
    /**
     * A one-element array, so the hour is read when run executes, not when the runnable is built.
     */
    final int[] hour;
    final Calendar calendar;

    public ClockRunnable(HomeFragment fragment, int[] hour, Calendar calendar) {
        this.fragment = fragment;
        this.hour = hour;
        this.calendar = calendar;
    }

    @Override
    public void run() {
        CircularTimerDrawable clock = fragment.clockView.clockDrawable;
        // Wrapping to 12 keeps a 24-hour value on the dial, so 15 becomes 3.
        clock.hours = ClockMath.wrap(hour[0], 12);
        clock.minutes = ClockMath.wrap(calendar.get(Calendar.MINUTE), 60);
        clock.totalMinutes = clock.hours * 60 + clock.minutes;
        // At 3:30 the hour hand is 3*30 + 30*0.5 = 105 degrees and the minute hand 180.
        clock.hourAngle = clock.innerAngle = ClockMath.hourHandAngle(clock.hours, clock.minutes);
        clock.minuteAngle = clock.outerAngle = ClockMath.minuteHandAngle(clock.minutes);
        clock.invalidateSelf();
    }
}
