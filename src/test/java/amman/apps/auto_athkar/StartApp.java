/*
 * Walks the app's start path under Robolectric and prints each screen's visible texts instead of
 * asserting. The path runs from the splash to the first-time screen, through its start button to
 * the main screen, then a second splash with the preferences the first run left behind. Each
 * activity is built to its resumed state and passed to show, which drains the main looper and
 * dumps the view tree, then any dialog that is showing.
 */
package amman.apps.auto_athkar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ammanify.apps.auto_athkar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (`mvn -q test -Dtest=StartApp`): builds the launcher activity on a fresh
 * install, follows it through the first-time screen to the main screen, starts the app a second
 * time, and prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== " + splash.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());

        // The intent the splash started is reused, so the first-time screen receives any extras it
        // carries.
        Activity first = Robolectric.buildActivity(FirstTimeActivity.class, next).setup().get();
        show(first);
        first.findViewById(R.id.btnStart).performClick();
        next = shadowOf(first).getNextStartedActivity();
        System.out.println("(start pressed) -> " + next.getComponent().getShortClassName());

        show(Robolectric.buildActivity(MainActivity.class, next).setup().get());

        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== second start: " + splash.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
        show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    static void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog stays recorded even after it closes, so only a showing one is printed;
        // dismissing it keeps a later show call from printing it again.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
    }

    static void print(View view) {
        // A hidden view is skipped along with its whole subtree. Buttons are TextViews, so their
        // labels print too, and children print depth-first in child order.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
