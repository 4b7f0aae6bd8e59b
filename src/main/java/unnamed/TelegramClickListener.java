/*
 * On click, opens a channel in the Telegram app through its deep-link scheme when that app's
 * package is installed, and otherwise opens the channel's web link for any handler the system
 * picks. Launch failures are printed and swallowed.
 */
package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.home.HomeFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public class TelegramClickListener implements View.OnClickListener {
    public final FcmMessageAdapter owner;

    public TelegramClickListener(final FcmMessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Throws before the package check if no owner was supplied, since the owner's context
        // starts the activity.
        Objects.requireNonNull(owner);
        if (HomeFragment.isPackageInstalled(App.appContext, "org.telegram.messenger")) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel"));
            // startActivity throws when no activity can handle the intent; catching it keeps the
            // click from crashing the screen.
            try {
                owner.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/examplechannel"));
            try {
                owner.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
