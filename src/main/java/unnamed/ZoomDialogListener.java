package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.athkar.AthkarFragment;

/* "OK" on the athkar reader's zoom notice: stores the flag so the notice is not shown again. */
public class ZoomDialogListener implements MaterialDialog.ButtonCallback {
    public ZoomDialogListener(AthkarFragment fragment) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        App.prefs.preferences.edit().putBoolean("TellingUsersAboutZooming", true).apply();
    }
}
