/*
 * Stand-in for the CircleProgressView library's view (not served by Maven Central): draws an arc
 * for value/maxValue and, in its centre, the value (or percent) followed by the unit.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the value, the maxima and the text settings in fields, and redraws after each setter
 * except setMaxValueAllowed. onDraw sweeps the arc clockwise from the top, capped at a full
 * circle; a zero maximum gives no arc and a percent of 0.
 */
public class CircleProgressView extends View {
    float mValue, mMaxValue = 100, mMaxValueAllowed = -1;
    TextMode mTextMode = TextMode.PERCENT;
    String mUnit = "", mText = "";
    final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(20);
        mArcPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mUnitPaint.setColor(Color.WHITE);
        mUnitPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        if (mMaxValueAllowed >= 0 && value > mMaxValueAllowed) value = mMaxValueAllowed;
        mValue = value;
        invalidate();
    }

    public float getCurrentValue() {
        return mValue;
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValueAllowed(float maxValueAllowed) {
        mMaxValueAllowed = maxValueAllowed;
    }

    public void setTextMode(TextMode textMode) {
        mTextMode = textMode;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setUnit(String unit) {
        mUnit = unit == null ? "" : unit;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mTextPaint.setTextSize(textSize);
        invalidate();
    }

    public void setUnitSize(int unitSize) {
        mUnitPaint.setTextSize(unitSize);
        invalidate();
    }

    public void setBarColor(int color) {
        mArcPaint.setColor(color);
        invalidate();
    }

    /** The centre text as drawn: the text, the percent, or the whole value. */
    public String getShownText() {
        switch (mTextMode) {
            case TEXT:
                return mText;
            case PERCENT:
                return String.valueOf(mMaxValue == 0 ? 0 : Math.round(100 * mValue / mMaxValue));
            default:
                return String.valueOf(Math.round(mValue));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mArcPaint.getStrokeWidth();
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = mMaxValue == 0 ? 0 : 360 * Math.min(1f, mValue / mMaxValue);
        canvas.drawArc(box, -90, sweep, false, mArcPaint);
        float y = getHeight() / 2f;
        canvas.drawText(getShownText(), getWidth() / 2f, y, mTextPaint);
        canvas.drawText(mUnit, getWidth() / 2f, y + mUnitPaint.getTextSize(), mUnitPaint);
    }
}
