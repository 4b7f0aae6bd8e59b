package unnamed;

import amman.apps.auto_athkar.App;

/* "No" on the rate prompt: the prompt is not shown again. */
public class RateCancelListener implements MaterialDialog.ButtonCallback {

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        App.prefs.putBoolean("dontshowagainAnyMore_new3", true);
    }
}
