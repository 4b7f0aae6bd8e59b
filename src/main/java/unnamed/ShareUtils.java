/*
 * Builds and starts Intents for the app's menu actions: a plain-text share, the store listing, the
 * app's social page and a suggestion mail. Share and suggestion go through a system chooser whose
 * title comes from a string resource. Rating tries the store app first and falls back to the web
 * listing. storeLink adds the package name, so each build links to its own listing. dpToPx is a
 * separate unit helper that needs no context.
 */
package unnamed;

import ammanify.apps.auto_athkar.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/* The app's menu actions: share it, rate it, send a suggestion, open its Facebook page. Each starts an Intent. */
public final class ShareUtils {
    public static final String FACEBOOK_PAGE = "https://www.facebook.com/examplepage";
    public static final String SUGGEST_ADDRESS = "mailto:suggest@example.com";

    public static void shareApp(Context context) {
        // The shared text is the app name, a newline, then the web store link for this package.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "\n" + storeLink(context));
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share_app)));
    }

    // The store app's page, or the store's web page where no store app is installed.
    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(context))));
        }
    }

    public static void openFacebook(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE)));
    }

    public static void sendSuggestion(Context context) {
        // SENDTO with a mailto URI limits the chooser to mail apps, and the subject is prefilled
        // with the app name.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse(SUGGEST_ADDRESS))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(mail, context.getString(R.string.send_suggestion)));
    }

    /**
     * Uses the system density, not a context's, so 8 dp at density 2.0 gives 16 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
