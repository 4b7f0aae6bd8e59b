/*
 * Adds styled tick marks to a seek bar. It reads the thumb, tick-mark drawable and tint attributes
 * from XML, tints the tick mark, and draws one mark per step across the padded track.
 * loadFromAttributes sets the drawable and tint flags, and applyTint depends on that state.
 * applyTint wraps and tints the drawable in place, and drawTickMarks paints the current tickMark
 * field, so it shows the tinted copy.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarTintHelper extends SeekBarHelper {

    public Drawable tickMark;
    public final SeekBar seekBar;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        Context context = seekBar.getContext();
        int[] attrSet = StyleableIds.appCompatSeekBar;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                context, attrs, attrSet, defStyleAttr, 0);

        SeekBar img = seekBar;
        ViewCompat.saveAttributeDataForStyleable(img, img.getContext(), attrSet, attrs, a.wrapped, defStyleAttr, 0);
        Drawable thumb = a.getDrawableIfKnown(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }

        Drawable tickMark = a.getDrawable(1);
        // Detach the old tick mark's callback before replacing it, so the discarded drawable no
        // longer invalidates this seek bar.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }

        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(tickMark, ViewCompat.Api17Impl.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTint();
        }
        seekBar.invalidate();

        if (a.hasValue(3)) {
            tintMode = PorterDuffCompat.parseTintMode(a.getInt(3, -1), tintMode);
            hasTintMode = true;
        }
        if (a.hasValue(2)) {
            tintList = a.getColorStateList(2);
            hasTintList = true;
        }

        a.wrapped.recycle();

        // A second pass is needed because the applyTint above ran before this call's tint mode and
        // tint list were read.
        applyTint();
    }

    public final void applyTint() {
        if (tickMark != null) {
            if (hasTintList || hasTintMode) {
                // mutate keeps the tint from spreading to other users of the same drawable. The
                // wrapped result replaces the field, so later draws use the tinted copy.
                tickMark = DrawableCompat.wrap(tickMark.mutate());

                if (hasTintList) {
                    DrawableCompat.setTintList(tickMark, tintList);
                }

                if (hasTintMode) {
                    DrawableCompat.setTintMode(tickMark, tintMode);
                }

                if (tickMark.isStateful()) {
                    tickMark.setState(seekBar.getDrawableState());
                }
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int max = seekBar.getMax();
            // With max 0 or 1, no marks are drawn at all.
            if (max > 1) {
                int w = tickMark.getIntrinsicWidth();
                int h = tickMark.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, so a half-size of 1 is
                // used, giving 2x2 bounds centred on the origin.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);
                // Example: width 220, padding 10 on each side and max 4 give a spacing of 50, so
                // marks land at x = 10, 60, 110, 160 and 210.
                float spacing = (float) (seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight()) / max;
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; ++i) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                // Restoring stops the translations from leaking into later drawing on the same
                // canvas.
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
