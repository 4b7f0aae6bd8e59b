/*
 * Shows the Sera screen, a tappable Telegram row, an options menu of app actions, and the
 * activity's shared floating action button. Tapping the row calls openTelegramChannel, which opens
 * the Telegram app when it is installed and the web address otherwise. onResume reconfigures the
 * static MainActivity.fab every time this fragment comes to the front. Menu clicks are routed to
 * ShareUtils helpers by item id.
 */
package amman.apps.auto_athkar.ui.sera;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.ui.home.HomeFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import ammanify.apps.auto_athkar.R;

import unnamed.ShareUtils;
import unnamed.BaseFragment;
import unnamed.FabClickListener;
import unnamed.HostActivity;

public class SeraNabaweyaFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items left by the activity or an earlier fragment, so only this
        // fragment's menu items appear.
        menu.clear();

        HostActivity activity = getActivity();
        net.steamcrafted.materialiconlib.MaterialMenuInflater iconMenuInflater  = new net.steamcrafted.materialiconlib.MaterialMenuInflater(activity, inflater);
        iconMenuInflater.inflate(R.menu.main_nofcm, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_sera, container, false);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true);


        View llTelegram = view.findViewById(R.id.llTelegram);
        llTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTelegramChannel(SeraNabaweyaFragment.this);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;

        // The fab is static and shared, so its icon, visibility and listener must be reset on each
        // resume or they keep another screen's settings.
        MainActivity.fab.setImageResource(R.drawable.img_open_new_window);
        MainActivity.setFabVisible(true);
        MainActivity.fab.setOnClickListener(new FabClickListener(this));
    }

    // Opens the channel in the Telegram app when installed, otherwise through the web link.
    public static void openTelegramChannel(SeraNabaweyaFragment fragment) {
        // The installed check decides the scheme: a tg: deep link needs the Telegram app, while
        // the web address can be handled by a browser.
        if(HomeFragment.isPackageInstalled(App.appContext, "org.telegram.messenger")){
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel"));
            try {
                fragment.getActivity().startActivity(intent);
            }
            catch (Exception e) {
                // Failures are only printed, so if nothing can handle the intent the user stays on
                // this screen with no message.
                e.printStackTrace();
            }
        }
        else{
            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/examplechannel"));
            try {
                fragment.getActivity().startActivity(intent);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle options menu item clicks here.
        int id = item.getItemId();

        switch (id){
            case R.id.action_suggest:
            // Both suggest ids share the same action.
            case R.id.action_suggest1:
                ShareUtils.sendSuggestion(getActivity());
                break;
            case R.id.action_facebook:
                ShareUtils.openFacebook(getActivity());
                break;
            case R.id.action_share:
                ShareUtils.shareApp(getActivity());
                break;
            case R.id.action_rate:
                ShareUtils.rateApp(getActivity());
                break;
        }
        // Returns false even for handled items, so the selection is not marked as consumed.
        return false;
    }
}
