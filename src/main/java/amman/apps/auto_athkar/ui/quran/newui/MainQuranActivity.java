/*
 * Hosts the Quran screens under a bottom navigation bar. onCreate inflates the layout, checks that
 * the bar exists, and builds the binding. It then finds the navigation controller and registers
 * three listeners: one for item selection on the bar and two for destination changes. Each
 * destination change sets the title and shows or hides the bar. The static bottomNavigation and
 * navController hold the latest screen's bar and controller; the listener and onSupportNavigateUp
 * use this activity's own.
 */
package amman.apps.auto_athkar.ui.quran.newui;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import unnamed.ActivityQuranMainBinding;
import unnamed.BaseActivity;
import unnamed.NavController;
import unnamed.NavDestination;
import unnamed.NavItemSelectedListener;
import unnamed.NavigationBarView;
import unnamed.Navigation;
import unnamed.TextBuilder;
import unnamed.ViewBindings;
import unnamed.WeakNavigationBinder;

public class MainQuranActivity extends BaseActivity {
    /**
     * Static, and reassigned by every onCreate; onDestroy clears it while it is still this screen's
     * bar. The destination listener hides or shows its own activity's bar.
     */
    public static BottomNavigationView bottomNavigation;

    /**
     * Static, and assigned in onCreate; onDestroy clears it with bottomNavigation.
     */
    public static NavController navController ;
    public ActivityQuranMainBinding binding;
    /** The bar the reader's page and juz labels show and hide. */
    public static View controlsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
        View view = getLayoutInflater().inflate(R.layout.activity_quran_main, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.nav_view);
        // A layout without nav_view fails here, with the resource name in the message, before
        // anything is set as content.
        if (navView == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActivityQuranMainBinding(root, root, navView);
        setContentView(root);
        // This lookup by ID works only after setContentView has attached the inflated tree.
        bottomNavigation = findViewById(R.id.nav_view);
        controlsView = bottomNavigation;

         // The nav host lives inside the layout set just above, so this lookup must follow
         // setContentView.
         navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        NavigationBarView navigationBarView = binding.navView;

        navigationBarView.setOnItemSelectedListener(new NavItemSelectedListener(navController));


        // The bar reaches the binder only through a WeakReference.
        WeakReference<NavigationBarView> navigationBarViewWeakReference = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(
                new WeakNavigationBinder(navigationBarViewWeakReference, navController));
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
             // Built on every destination change, even when the title is not used. With no saved
             // sura name, the title is only the prefix "سورة ".
             String readerTitle = TextBuilder.create("سورة ").append(App.prefs.preferences.getString("QURAN_SURA_NAME", "")).toString();

                    // The reader destination hides the bar and titles itself with the sura name.
                    // Any other destination shows the bar. Only three known IDs set a title; any
                    // other ID keeps the previous one.
                    if (destination.id==R.id.nav_quran_reader){
                        setTitle(readerTitle);
                        navView.setVisibility(View.GONE);
                    }

                else{
                        navView.setVisibility(View.VISIBLE);
                        if (destination.id==R.id.navigation_quran_fahras)
                        setTitle("الفهرس");
                        else if (destination.id==R.id.navigation_quran_favorites)
                        setTitle("المفضلة");
                        else if (destination.id==R.id.navigation_quran_search)
                        setTitle("البحث في القرآن الكريم");
                    }
            }
        });
    }



    @Override
    public boolean onSupportNavigateUp() {

        // requireNonNull throws if this activity's controller has no current destination. On the
        // index destination the activity finishes, but the call below still runs.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        if (Objects.requireNonNull(navController.getCurrentDestination()).id==R.id.navigation_quran_fahras){
            finish();
        }
        return navController.navigateUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared fields let go of this screen's views, unless a newer screen has set them.
        if (bottomNavigation == binding.navView) {
            bottomNavigation = null;
            controlsView = null;
            navController = null;
        }
    }

}
