package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleColorUtils {
    public static final int[] ENABLED_PRESSED_STATE_SET;
    public static final boolean LOLLIPOP_OR_LATER;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] SELECTED_FOCUSED_STATE_SET;
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE_SET;
    public static final int[] SELECTED_HOVERED_STATE_SET;
    public static final int[] SELECTED_PRESSED_STATE_SET;
    public static final int[] SELECTED_STATE_SET;
    public static final int[] HOVERED_FOCUSED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] HOVERED_STATE_SET;
    public static final String TAG = RippleColorUtils.class.getSimpleName();

    static {
        boolean z = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            z = false;
        }
        LOLLIPOP_OR_LATER = z;
        PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
        HOVERED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
        FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
        HOVERED_STATE_SET = new int[]{android.R.attr.state_hovered};
        SELECTED_PRESSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        SELECTED_HOVERED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
        SELECTED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
        SELECTED_HOVERED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
        SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
        ENABLED_PRESSED_STATE_SET = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    }

    public static int getColorForStateWithAlpha(ColorStateList colorStateList, int[] stateSet) {
        int defaultColor = colorStateList != null
                ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor())
                : 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return defaultColor;
        }
        return ColorHelper.withAlpha(defaultColor, Math.min(Color.alpha(defaultColor) * 2, 255));
    }

    public static boolean isEnabledInteractive(int[] stateSet) {
        boolean enabled = false;
        boolean interactive = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        return enabled && interactive;
    }

    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        } else {
            int i = Build.VERSION.SDK_INT;
            if (i >= Build.VERSION_CODES.LOLLIPOP_MR1 && i <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
    }
}
