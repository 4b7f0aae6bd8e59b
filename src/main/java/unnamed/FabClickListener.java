package unnamed;

import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.ui.athkar.AthkarFragment;
import amman.apps.auto_athkar.ui.home.HomeFragment;
import amman.apps.auto_athkar.ui.sera.SeraNabaweyaFragment;

import ammanify.apps.auto_athkar.R;

import android.view.View;

/*
 * The floating button of three screens: the athkar reader's moves the list one thikr down, the
 * home screen's (a note) opens "my athkar", the sera screen's opens the channel.
 */
public class FabClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    public FabClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment instanceof AthkarFragment) {
            AthkarFragment reader = (AthkarFragment) fragment;
            reader.scrollPosition = Math.min(reader.scrollPosition + 1, AthkarFragment.athkarList.size() - 1);
            reader.recyclerView.smoothScrollToPosition(reader.scrollPosition);
        } else if (fragment instanceof HomeFragment) {
            MainActivity.navController.navigate(R.id.nav_athkary, null, null);
        } else if (fragment instanceof SeraNabaweyaFragment) {
            SeraNabaweyaFragment.openTelegramChannel((SeraNabaweyaFragment) fragment);
        }
    }
}
