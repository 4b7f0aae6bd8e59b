/*
 * Draws a clock-like face: an optional outer ring plus two radial hands, a longer one set by
 * seconds and a shorter one by minutes. While running, an endlessly repeating ValueAnimator adds
 * angleStep to an accumulated angle on every frame, splits it into seconds and minutes, updates
 * both hand angles and invalidates the drawable. start, stop and isRunning control only that
 * rotation animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class CircularTimerDrawable extends Drawable implements Animatable {

    public final Context context;
    public final Paint outerPaint;
    public final Paint innerPaint;

    /**
     * Total steps since construction; it is never reset, so after stop and start the rotation
     * resumes where it halted.
     */
    public float angle;
    /**
     * Added once per animation frame, so the speed depends on the frame rate, not on elapsed time.
     */
    public float angleStep;

    public float outerAngle;
    public float innerAngle;

    public int color;
    public int seconds;
    public int minutes;
    public boolean showOuterRing;

    public StrokeStyle outerStrokeStyle;
    public StrokeStyle innerStrokeStyle;

    public TimeInterpolator interpolator;
    public long durationMs;

    public final ValueAnimator rotateAnimator;
    public final ValueAnimator fadeAnimator;

    public Animator.AnimatorListener animatorListener;

    /**
     * The home clock's time and hand angles (HomeFragment): the short inner hand shows hours,
     * the long outer hand minutes; HandAnimationListener moves both angles together.
     */
    public int hours;
    public int totalMinutes;
    public float hourAngle = ClockMath.toAngle(0, 0);
    public float minuteAngle = ClockMath.fromSeconds(0);
    /** The hand animator (fadeAnimator) and the running rotation (rotateAnimator). */
    public ValueAnimator valueAnimator;
    public Animator runningAnimator;

    public CircularTimerDrawable(Context context) {
        this.context = context;

        color = Color.WHITE;
        showOuterRing = true;

        outerStrokeStyle = innerStrokeStyle = StrokeStyle.THIN;

        angleStep = 1f;

        interpolator = Interpolators.OVERSHOOT;
        durationMs = 600;

        // Stroke widths and colour are copied into the paints only here, so later changes to color
        // or the stroke style fields do not reach drawing.
        Paint paint = DrawUtils.newPaint(0, 1, null);
        paint.setStrokeWidth(StrokeWidths.forStyle(outerStrokeStyle, context));
        paint.setColor(color);
        outerPaint = paint;

        Paint paint1 = DrawUtils.newPaint(0, 1, null);
        paint1.setStrokeWidth(StrokeWidths.forStyle(innerStrokeStyle, context));
        paint1.setColor(color);
        innerPaint = paint1;

        outerAngle = ClockMath.fromSeconds(0);
        innerAngle = ClockMath.toAngle(0, 0);

        // The animated 0 to 1 value is never read; the animator serves only as a per-frame tick
        // for the listener.
        rotateAnimator = ValueAnimator.ofFloat(0, 1);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator animation) {
                        // Each tick moves the outer hand one step; the inner hand follows every 60 steps.
                        angle += angleStep;

                        // For angle 125, seconds comes from 125 % 60 = 5 and minutes from
                        // floor(125 / 60) = 2, which setMinutes passes through ClockMath.wrap with
                        // 12.
                        seconds = ClockMath.wrap((int) (angle % 60), 60);
                        outerAngle = ClockMath.fromSeconds(seconds);
                        invalidateSelf();

                        int minutes = (int) Math.floor((int) angle / 60.0);
                        setMinutes(minutes);
                    }
                });
        // Interpolator and duration are copied in here, so assigning interpolator or durationMs
        // later leaves this animator unchanged.
        fadeAnimator = ValueAnimator.ofFloat(0, 1);
        fadeAnimator.setInterpolator(interpolator);
        fadeAnimator.setDuration(durationMs);
        valueAnimator = fadeAnimator;
        runningAnimator = rotateAnimator;
    }

    /**
     * Recomputes the inner angle from the current seconds, so the update listener sets seconds
     * before calling this.
     */
    public void setMinutes(int value) {
        this.minutes = ClockMath.wrap(value, 12);
        innerAngle = ClockMath.toAngle(minutes, seconds);
        invalidateSelf();
    }

    /**
     * Uses only the bounds width with integer halving: width 200 and a 4-pixel outer stroke give
     * 100 - 4 = 96.
     */
    public final float getRadius() {
        int size = getBounds().width()/2;
        float inset = outerPaint.getStrokeWidth();
        return size - inset;
    }

    /**
     * The ring is drawn first, then the seconds hand at 0.8 and the minutes hand at 0.5 of the
     * radius, both with innerPaint from the bounds centre.
     */
    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        if (showOuterRing) {
            canvas.drawCircle(
                    getBounds().exactCenterX(),
                    getBounds().exactCenterY(),
                    getRadius(),
                    outerPaint);
        }

        DrawUtils.drawRadial(
                canvas,
                getBounds().exactCenterX(),
                getBounds().exactCenterY(),
                outerAngle,
                0.8f * getRadius(),
                innerPaint);

        DrawUtils.drawRadial(
                canvas,
                getBounds().exactCenterX(),
                getBounds().exactCenterY(),
                innerAngle,
                0.5f * getRadius(),
                innerPaint);
    }

    /**
     * Both paints always share one alpha, as they share one colour filter below.
     */
    @Override
    public void setAlpha(int alpha) {
        outerPaint.setAlpha(alpha);
        innerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        outerPaint.setColorFilter(colorFilter);
        innerPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        rotateAnimator.start();
    }

    @Override
    public void stop() {
        rotateAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return rotateAnimator.isRunning();
    }
}
