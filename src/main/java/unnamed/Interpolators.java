/* The shared interpolator of the home clock's hand animation. */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.OvershootInterpolator;

public final class Interpolators {

    public static final OvershootInterpolator overshoot = new OvershootInterpolator();
    public static final TimeInterpolator OVERSHOOT = overshoot;
}
