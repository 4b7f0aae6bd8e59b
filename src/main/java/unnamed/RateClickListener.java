package unnamed;

import amman.apps.auto_athkar.App;

import android.content.Context;

/* "Rate" on the rate prompt: opens the store page and stops the prompt from coming back. */
public class RateClickListener implements MaterialDialog.ButtonCallback {
    final Context context;

    public RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        App.prefs.putBoolean("dontshowagainAnyMore_new3", true);
        ShareUtils.rateApp(context);
    }
}
