// Stand-in for AndroidX TintTypedArray: a thin wrapper over the framework TypedArray.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class TintTypedArray {
    public final TypedArray wrapped;

    public TintTypedArray(TypedArray wrapped) {
        this.wrapped = wrapped;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public Drawable getDrawable(int index) {
        return wrapped.getDrawable(index);
    }

    /**
     * Any drawable with a resource id is returned here, while AndroidX returns only drawables its
     * AppCompat resource manager knows, else null.
     */
    public Drawable getDrawableIfKnown(int index) {
        return wrapped.hasValue(index) && wrapped.getResourceId(index, 0) != 0 ? wrapped.getDrawable(index) : null;
    }

    public boolean hasValue(int index) {
        return wrapped.hasValue(index);
    }

    public int getInt(int index, int defValue) {
        return wrapped.getInt(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        return wrapped.getColorStateList(index);
    }
}
