/*
 * Moves the home clock's hands for one step of the hand animation: each hand goes from its start
 * angle by the animated fraction of its distance (past 1 while the overshoot swings back).
 */
package unnamed;

import android.animation.ValueAnimator;

public class HandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularTimerDrawable drawable;
    final float startHourAngle;
    final float hourDelta;
    final float startMinuteAngle;
    final float minuteDelta;

    public HandAnimationListener(CircularTimerDrawable drawable, float startHourAngle, float hourDelta, float startMinuteAngle, float minuteDelta) {
        this.drawable = drawable;
        this.startHourAngle = startHourAngle;
        this.hourDelta = hourDelta;
        this.startMinuteAngle = startMinuteAngle;
        this.minuteDelta = minuteDelta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        drawable.hourAngle = drawable.innerAngle = startHourAngle + hourDelta * fraction;
        drawable.minuteAngle = drawable.outerAngle = startMinuteAngle + minuteDelta * fraction;
        drawable.invalidateSelf();
    }
}
