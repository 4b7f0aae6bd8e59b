/* Paint and line helpers for CircularTimerDrawable. */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class DrawUtils {

    /** An outline paint (style STROKE unless given) with round caps, in the given colour and flags. */
    public static Paint newPaint(int color, int flags, Paint.Style style) {
        Paint paint = new Paint(flags);
        paint.setColor(color);
        paint.setStyle(style != null ? style : Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    /** Draws a hand from (cx, cy) of the given length at angle degrees clockwise from twelve. */
    public static void drawRadial(Canvas canvas, float cx, float cy, float angle, float length, Paint paint) {
        double radians = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(radians) * length), cy - (float) (Math.cos(radians) * length), paint);
    }
}
