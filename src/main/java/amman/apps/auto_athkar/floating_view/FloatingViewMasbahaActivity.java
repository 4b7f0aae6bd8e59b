/*
 * A short-lived activity that reads a message extra and, if drawing over other apps is allowed,
 * starts MasbahaService as a foreground service with the message and the display cutout safe area.
 * When permission is missing and the check comes from a user action, it shows an Arabic dialog
 * asking the user to allow the app to appear on screen. It finishes itself right after the check
 * from onCreate.
 */
package amman.apps.auto_athkar.floating_view;

import ammanify.apps.auto_athkar.R;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager.LayoutParams;

import unnamed.BaseActivity;
import unnamed.CompatUtils;
import unnamed.MaterialDialog;
import unnamed.FloatingWindowManager;
import unnamed.OverlayPermissionCallback;
import unnamed.GravityEnum;

public class FloatingViewMasbahaActivity extends BaseActivity {
	public String message;


	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 marks the return from a permission request. The recheck passes false,
		// so no second dialog appears.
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


		// Called with false, so from onCreate a missing permission shows no dialog and the
		// activity just finishes.
		checkOverlayPermission(this, false);
		finish();
	}

	// Starts the service if drawing over other apps is allowed, otherwise asks the user
	@SuppressLint({"NewApi"})
	public final void checkOverlayPermission(Context context, boolean fromUserAction) {
		// Up to API 22 overlay drawing needs no runtime grant.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			startMasbahaService(this);
		} else if (Settings.canDrawOverlays(context)) {
			startMasbahaService(this);
		} else if (fromUserAction) {
			// Title and body are end-aligned. The agree and disagree button presses are handed to
			// OverlayPermissionCallback.
			GravityEnum alignment = GravityEnum.END;
			MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
			builder.title = "السماح بالظهور على الشاشة";
			builder.content("لكي تظهر المسبحة على الشاشة يرجى السماح للتطبيق من إعدادات الهاتف ");

			builder.titleGravity = alignment;
			builder.contentGravity = alignment;
			builder.positiveText(R.string.agree);
			MaterialDialog.Builder negativeBuilder = builder.negativeText(R.string.disagree);
			negativeBuilder.callback = new OverlayPermissionCallback(this);
			negativeBuilder.show();
		}
	}

	public final void startMasbahaService(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			LayoutParams attrs = activity.getWindow().getAttributes();
			@SuppressLint({"WrongConstant"}) int layoutInDisplayCutoutMode = attrs.layoutInDisplayCutoutMode;
			// The never cutout mode is rejected before the safe area is computed and passed on.
			if (layoutInDisplayCutoutMode == LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
				throw new RuntimeException("'windowLayoutInDisplayCutoutMode' do not be set to 'never'");
			}
		}
		Intent intent = new Intent(activity, MasbahaService.class);
		intent.putExtra("cutout_safe_area", FloatingWindowManager.findCutoutSafeArea(activity));
		intent.putExtra("message", message);
		CompatUtils.startForegroundService(activity, intent);
	}
}
