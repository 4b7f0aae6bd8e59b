/*
 * A short-lived activity that reads a message extra and checks overlay permission. If drawing over
 * other apps is allowed, it starts FloatingViewService as a foreground service with the message
 * and the display cutout safe area. It finishes itself right after the check, whatever the
 * outcome.
 */
package amman.apps.auto_athkar.floating_view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager.LayoutParams;

import unnamed.BaseActivity;
import unnamed.CompatUtils;
import unnamed.FloatingWindowManager;

public class FloatingViewActivity extends BaseActivity {
    public String message;


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used when opening the overlay settings screen. The recheck
        // passes false so it never opens settings a second time.
        if (requestCode == 100) {
            checkOverlayPermission(this, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Requires the launching intent to carry an extras bundle.
        message = extras.getString("message");


        // Passing false means a missing permission silently ends here without sending the user to
        // settings.
        checkOverlayPermission(this, false);
        finish();
    }

    // Starts the service if drawing over other apps is allowed
    @SuppressLint({"NewApi"})
    public final void checkOverlayPermission(Context context, boolean fromUserAction) {
        // Up to API 22 overlays need no runtime grant, so the service starts directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startFloatingService(this);
        } else if (Settings.canDrawOverlays(context)) {
            startFloatingService(this);
        } else if (fromUserAction) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            startActivityForResult(intent, 100);
        }
    }

    public final void startFloatingService(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LayoutParams attrs = activity.getWindow().getAttributes();
            @SuppressLint({"WrongConstant"}) int layoutInDisplayCutoutMode = attrs.layoutInDisplayCutoutMode;
            // The never cutout mode is rejected so the computed safe area matches how the window
            // is laid out.
            if (layoutInDisplayCutoutMode == LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                throw new RuntimeException("'windowLayoutInDisplayCutoutMode' do not be set to 'never'");
            }
        }
        Intent intent = new Intent(activity, FloatingViewService.class);
        intent.putExtra("cutout_safe_area", FloatingWindowManager.findCutoutSafeArea(activity));
        intent.putExtra("message", message);
        CompatUtils.startForegroundService(activity, intent);
    }
}
