/*
 * Draws the current moon phase. The constructor renders the moon drawable once into a square
 * bitmap sized from the screen width. onDraw centres that bitmap and computes a phase angle from
 * the stored date using lunar and solar angle terms. It then paints the unlit part as one-pixel
 * horizontal strips in a dark overlay colour. The date field is read on every draw, so replacing
 * it and invalidating the view changes the phase shown.
 */
package amman.apps.auto_athkar.ui.home.moon_phase;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Date;

import unnamed.AngleCalculator;
import unnamed.ColorUtils;
import unnamed.ErrorReporter;
import unnamed.LogDate;

public class MoonView extends View {

    /**
     * Built once in the constructor and only blitted in onDraw; its smaller side sets the radius
     * of the shading.
     */
    public Bitmap moonBitmap;
    public final Paint paint = new Paint();
    public final AngleCalculator angleCalculator = new AngleCalculator();
    /**
     * Reused by the fallback oval so onDraw does not allocate a rectangle on every frame.
     */
    public RectF bounds = new RectF();
    /**
     * Holds the construction time by default, so the phase stays fixed at that moment until this
     * field is replaced; a null value makes onDraw use the time of each draw instead.
     */
    public LogDate date = new LogDate();

    public MoonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        Drawable drawable = ColorUtils.getDrawable(App.appContext, R.drawable.moon);

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // On a 1080-pixel-wide display, 1080 / 4.2 = 257.14 rounds to a 257×257 bitmap, which
        // gives a radius of 128 in onDraw.
        int moonSize = Math.round((float) metrics.widthPixels / 4.2f);
        moonBitmap = Bitmap.createBitmap(moonSize, moonSize, Bitmap.Config.ARGB_8888);
        Canvas moonCanvas = new Canvas(moonBitmap);
        drawable.setBounds(0, 0, moonSize, moonSize);
        drawable.draw(moonCanvas);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        int width = getWidth();
        int height = getHeight();

        // Approximate the moon's phase angle (in radians) from the centuries elapsed since 2000 January 1.5
        Date current = date == null ? new LogDate() : date;
        Date epoch = new LogDate("2000 January 1.5");
        double currentTime = current.getTime();
        double epochTime = epoch.getTime();
        // Milliseconds become days (8.64E07 ms per day) and days become years (365.242191 days
        // each); the year difference is then divided by 100, so t is in centuries and is negative
        // before the epoch.
        double t = (currentTime / 365.242191 / 8.64E07 - epochTime / 365.242191 / 8.64E07) / 100.0;
        double t2 = t * t;
        double t3 = t2 * t;
        double t4 = t3 * t;
        double elongation = angleCalculator.toRadians(t3 / 545868.0 + (445267.1115168 * t + 297.8502042 - 0.00163 * t2)
                + t4 / 1.13065E08);
        double sunAnomaly = angleCalculator.toRadians(t3 / 2.449E07 + (35999.0502909 * t + 357.5291092 - 0.0001536 * t2));
        double moonAnomaly = angleCalculator.toRadians(t4 / 1.4712E07
                + (t2 * 0.008997 + (t * 477198.8676313 + 134.9634114) - t3 / 3.536E06));
        // Dividing by 0.017453292519943295 (π/180) turns the elongation back into degrees, so the
        // degree-valued correction terms can be applied before the final toRadians.
        double phase = 180.0 - elongation / 0.017453292519943295 - Math.sin(moonAnomaly) * 6.289;
        double correctedPhase = Math.sin(sunAnomaly) * 2.1 + phase;
        double twiceElongation = elongation * 2.0;
        double phaseAngle = angleCalculator.toRadians(correctedPhase - Math.sin(twiceElongation - moonAnomaly) * 1.274
                - Math.sin(twiceElongation) * 0.658 - Math.sin(moonAnomaly * 2.0) * 0.214 - Math.sin(elongation) * 0.11);
        double angle = Math.PI - phaseAngle;
        // Wraps only once: an angle of −0.1 becomes about 6.18, which the quadrant test below
        // places in the last quarter.
        if (angle < 0) angle += 2 * Math.PI;

        int radius;
        int cx = width / 2;
        int cy = height / 2;
        try
        {
            int bitmapWidth = moonBitmap.getWidth();
            int bitmapHeight = moonBitmap.getHeight();
            // Half the smaller bitmap side; the shading below is centred on the view centre (cx,
            // cy) using this radius.
            radius = Math.min(bitmapWidth, bitmapHeight) / 2;
            int x = (width - bitmapWidth) / 2;
            if (x < 0) x = 0;
            int y = (height - bitmapHeight) / 2;
            if (y < 0) y = 0;
            canvas.drawBitmap(moonBitmap, x, y, paint);
        }
        catch (NullPointerException e)
        {
            // Use a white background (i.e. the full moon)
            ErrorReporter.getInstance().report(e);
            radius = (int) (Math.min(width, height) * 0.4); // 40% of the smaller view dimension
            paint.setColor(Color.WHITE);
            bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawOval(bounds, paint);
        }

        // Color overlay
        int colorOverlay = Color.rgb(23, 40, 47);
        paint.setColor(colorOverlay);
        double cos = Math.cos(angle);
        double r2 = radius * radius;

        // Quarter of the lunar cycle (0-3) the angle falls into
        int quadrant = ((int) (2 * angle / Math.PI) + 4) % 4;

        // Shade one row above and one row below the centre for each step
        for (int y = 0; y <= radius; y++)
        {
            // x is the disc's half-width at row offset y, and x2 is that half-width scaled by
            // cos(angle) and truncated toward zero. With radius 50, y 30 and cos 0.5, x is 40, x1
            // is 40 and x2 is 20.
            double x = Math.sqrt(r2 - y * y);
            int x1 = (int) (0.5 + x);
            int x2 = (int) (x * cos);

            // In quadrants 0 and 1 a strip runs from the left limb (cx − x1) to cx + x2 + 1. In
            // quadrants 2 and 3 it runs from cx − x2 to the right limb (cx + x1 + 1). So the dark
            // part switches sides halfway through the cycle.
            int x3 = cx - (quadrant < 2 ? x1 : x2);
            canvas.drawRect(x3, cy - y, x3 + x1 + x2 + 1, cy - y + 1, paint);
            canvas.drawRect(x3, cy + y, x3 + x1 + x2 + 1, cy + y + 1, paint);
        }
    }
}
