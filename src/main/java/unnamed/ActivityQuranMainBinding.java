/*
 * Holds the three views of the Quran main screen's layout as fields set once by the constructor.
 * Nothing here inflates, checks or changes them.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/* View binding of activity_quran_main. */
public final class ActivityQuranMainBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final BottomNavigationView navView;

    public ActivityQuranMainBinding(ConstraintLayout rootView, ConstraintLayout container, BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
    }
}
