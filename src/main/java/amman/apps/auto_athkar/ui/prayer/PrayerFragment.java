/*
 * Shows a fixed prayer layout with an options menu whose items call ShareUtils to open Facebook,
 * share, rate or suggest. onCreateView turns the menu on, and onResume hides MainActivity's shared
 * floating button.
 */
package amman.apps.auto_athkar.ui.prayer;

import amman.apps.auto_athkar.MainActivity;
import ammanify.apps.auto_athkar.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseFragment;
import unnamed.ShareUtils;

public class PrayerFragment extends BaseFragment {

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops any entries already in the menu before this fragment's menu is added.
        menu.clear();
        net.steamcrafted.materialiconlib.MaterialMenuInflater materialMenu = new net.steamcrafted.materialiconlib.MaterialMenuInflater(getHostActivity(), inflater);
        materialMenu.inflate(R.menu.main_nofcm, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salah, container, false);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled item runs its ShareUtils call and then returns false, as unlisted
            // items do too, so a selection is never reported as consumed here.
            case R.id.action_facebook:
                ShareUtils.openFacebook(getHostActivity());
                return false;
            case R.id.action_share:
                ShareUtils.shareApp(getHostActivity());
                return false;
            case R.id.action_rate:
                ShareUtils.rateApp(getHostActivity());
                return false;
            case R.id.action_suggest:
            // Both suggest entries lead to the same action.
            case R.id.action_suggest1:
                ShareUtils.sendSuggestion(getHostActivity());
                return false;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        MainActivity.setFabVisible(false);
    }

}
