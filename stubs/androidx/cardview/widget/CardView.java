/* Stand-in for AndroidX CardView (not served by Maven Central): a FrameLayout whose card colour is its background colour. */
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    int mCardBackgroundColor;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCardBackgroundColor(int color) {
        mCardBackgroundColor = color;
        setBackgroundColor(color);
    }

    public int getCardBackgroundColor() {
        return mCardBackgroundColor;
    }

    public void setRadius(float radius) {
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
