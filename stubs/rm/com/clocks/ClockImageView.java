/* Stand-in for the Clocks library's ClockImageView (not served by Maven Central): an ImageView showing its CircularTimerDrawable clock face. */
package rm.com.clocks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.CircularTimerDrawable;

public class ClockImageView extends ImageView {
    public final CircularTimerDrawable clockDrawable;

    public ClockImageView(Context context) {
        this(context, null);
    }

    public ClockImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clockDrawable = new CircularTimerDrawable(context);
        setImageDrawable(clockDrawable);
    }
}
