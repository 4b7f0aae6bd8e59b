/*
 * Stand-in for the AndroidX Navigation helper (shrunk here to unnamed.Navigation): finds the
 * NavController of the nav host that a view sits in, or of the nav host with the given view id.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class Navigation {

    public static NavController findNavController(View view) {
        NavController controller = NavController.find(view);
        if (controller == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return controller;
    }

    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        return findNavController(view);
    }
}
