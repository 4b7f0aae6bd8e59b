/*
 * Cancels the notification whose id arrives in the NOTIFICATION_ID extra and then finishes at once
 * without setting a layout; a missing extra cancels id -1.
 */
package amman.apps.auto_athkar;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import unnamed.BaseActivity;

public class NotificationActivity extends BaseActivity {

    public static final int defaultResult = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int id = getIntent().getIntExtra("NOTIFICATION_ID", -1);
        notificationManager.cancel(id);

        finish();
    }
}
