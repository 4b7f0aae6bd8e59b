/*
 * Answer to the "allow showing on screen" dialog: agreeing opens the system overlay permission
 * screen for this app, and the activity rechecks the permission in onActivityResult (code 100).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class OverlayPermissionCallback implements MaterialDialog.ButtonCallback {

    public final Activity activity;

    public OverlayPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    public OverlayPermissionCallback(HomeCellAdapter adapter, Context context) {
        this((Activity) context);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (which != DialogAction.POSITIVE) return;
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 100);
    }
}
