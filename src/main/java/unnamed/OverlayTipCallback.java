/* Closing the floating-masbaha tip: the tip is not shown again (flag TellingUsersAboutoverlay). */
package unnamed;

import amman.apps.auto_athkar.App;

public class OverlayTipCallback implements MaterialDialog.ButtonCallback {
    public final HomeCellAdapter adapter;

    public OverlayTipCallback(HomeCellAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        App.prefs.putBoolean("TellingUsersAboutoverlay", true);
    }
}
