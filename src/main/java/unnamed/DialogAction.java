package unnamed;

import android.content.DialogInterface;

/* The dialog button that was pressed, with the AlertDialog button it stands for. */
public enum DialogAction {
    POSITIVE(DialogInterface.BUTTON_POSITIVE), NEGATIVE(DialogInterface.BUTTON_NEGATIVE), NEUTRAL(DialogInterface.BUTTON_NEUTRAL);

    public final int button;

    DialogAction(int button) {
        this.button = button;
    }
}
