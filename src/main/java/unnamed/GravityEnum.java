package unnamed;

import android.view.Gravity;

/* Alignment of a dialog's title or content text. */
public enum GravityEnum {
    START(Gravity.START), END(Gravity.END);

    public final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
