package unnamed;

import ammanify.apps.auto_athkar.R;

import android.content.Context;

public class ElevationOverlayConfig {
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);
    public final int accentOverlayColor;
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        boolean enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accent = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = enabled;
        this.overlayColor = overlay;
        this.accentOverlayColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }
}
