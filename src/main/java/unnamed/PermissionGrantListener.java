package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/*
 * "Agree" on the overlay prompt: opens the system overlay-permission screen for this app; the
 * answer comes back to MainActivity.onActivityResult with request code 5463.
 */
public class PermissionGrantListener implements MaterialDialog.ButtonCallback {
    final Activity activity;

    public PermissionGrantListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 5463);
    }
}
