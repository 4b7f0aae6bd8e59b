/*
 * First-run screen: on a first run its start button stores FirstTimeActivityWasLaunchedDB1 as
 * true, shows two toasts and opens MainActivity; once that flag is set, the button just closes the
 * screen.
 */
package amman.apps.auto_athkar;

import ammanify.apps.auto_athkar.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import unnamed.BaseActivity;
import unnamed.PrefsHelper;

public class FirstTimeActivity extends BaseActivity {

	public boolean launched = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_first_time);

		SharedPreferences prefs = PrefsHelper.getDefaultPrefs(this);
        // Read once in onCreate with default false, so the click handler branches on the value
        // saved by an earlier run.
        launched = prefs.getBoolean("FirstTimeActivityWasLaunchedDB1",false);

		findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!launched) {
					SharedPreferences.Editor e = prefs.edit();

					e.putBoolean("FirstTimeActivityWasLaunchedDB1", true);
					// apply() queues the write without blocking the click, and finish() follows so
					// this screen does not stay behind MainActivity.
					e.apply();

					Toast.makeText(FirstTimeActivity.this, R.string.please_wait, Toast.LENGTH_LONG).show();
					Toast.makeText(FirstTimeActivity.this, R.string.athkar_alarms_saved_first_time, Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(App.appContext, MainActivity.class);
					startActivity(intent);
					finish();
				} else {
					finish();
					// Writes the same key and value that MainActivity.onCreate writes on every
					// creation.
					App.prefs.putInt("_rfcx", 2549);
				}
            }
        });
    }

}
