package unnamed;

import amman.apps.auto_athkar.App;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/* "Maybe later" on the overlay prompt: stops asking and tells where the athkar can be allowed later. */
public class PermissionDismissListener implements MaterialDialog.ButtonCallback {
    final Activity activity;
    final Context context;

    public PermissionDismissListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        App.prefs.putBoolean("ATHKAR_DO_NOT_ASK_PERMISSION_NEW5", true);
        Toast.makeText(context, "يمكنك السماح بظهور الأذكار لاحقاً من الإعدادات", Toast.LENGTH_LONG).show();
    }
}
