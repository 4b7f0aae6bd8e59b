/*
 * Checks under Robolectric, on a bare Activity, a MaterialDialog built with positive, negative and
 * neutral texts. Pressing its neutral button should run the neutral callback and then the general
 * callback, pass each the pressed DialogAction, and leave the dialog not showing. The positive
 * callback is set as well; because the recorded list must equal exactly two entries, it must not
 * run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialDialogTest {
    @Test
    public void pressRunsThatButtonsCallbackThenTheAnyButtonOneAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title = "title";
        builder.positiveText = "yes";
        builder.negativeText = "no";
        builder.neutralText = "later";
        // Each callback appends its label and the action it receives, so the expected strings
        // carry the action's name, such as neutral NEUTRAL.
        builder.onPositiveCallback = (d, which) -> calls.add("positive " + which);
        builder.onNeutralCallback = (d, which) -> calls.add("neutral " + which);
        builder.callback = (d, which) -> calls.add("any " + which);
        MaterialDialog dialog = builder.show();

        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        // Lets any dismissal the click posted to the main looper finish before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("neutral NEUTRAL", "any NEUTRAL"), calls);
        assertFalse(dialog.dialog.isShowing());
    }
}
