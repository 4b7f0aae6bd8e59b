/*
 * Shows a single tasbeeh counter. onCreateView reads the chosen phrase, its target count and the
 * running total from preferences, and sets up a circular progress view with that target. It also
 * attaches the counting and reset touch listeners, registers a spring animation driven by the
 * display Choreographer, and loads a banner ad, which pauses and resumes with the screen and is
 * destroyed with its view. The counter and total are fields that onResume reloads from preferences
 * and onPause writes back, so both persist between visits.
 */
package amman.apps.auto_athkar.ui.masbaha;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import ammanify.apps.auto_athkar.R;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import unnamed.ResultListener;
import com.google.android.gms.ads.AdRequest;
import unnamed.BackTouchListener;
import unnamed.BaseFragment;
import unnamed.ChoreographerFrameScheduler;
import unnamed.HostActivity;
import unnamed.ResetTouchListener;
import unnamed.ResultFactory;
import unnamed.ShareUtils;
import unnamed.Spring;
import unnamed.SpringSystem;
import unnamed.TasbeehSpringListener;
import unnamed.TextBuilder;
import at.grabner.circleprogress.TextMode;
import unnamed.VibrationUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class TasbeehFragment extends BaseFragment {

    public View rootView ;
    public RelativeLayout backLayout;
    public int totalCount=0;
    public TextView totalView, masbahaTextView;
    public String masbahaText;
    public AppCompatButton resetButton;
    public int unusedCount = 0;
    public AdView adView;
    public long animationDuration = 400;
    /**
     * Overwritten in onCreateView from preferences with a default of 0, so without a stored target
     * the progress maximum is 0.
     */
    public float repeatCount = 33;
    public int counter;

    /**
     * Its value becomes the progress view's unit label text in onCreateView.
     */
    public int unit=0;
    public CircleProgressView progressView;

    public Spring spring;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();
        HostActivity activity = requireActivity();
        // inflate the menu through the material icon library's inflater
        MaterialMenuInflater m = new MaterialMenuInflater(activity, inflater);
        m.inflate(R.menu.main_nofcm_vibrate_only, menu);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        rootView = inflater.inflate(R.layout.fragment_tasbeeh, container, false);

        setHasOptionsMenu(true);

        progressView = rootView.findViewById(R.id.cv_masbaha);
        resetButton = rootView.findViewById(R.id.btnMasbaha_reset);
        totalView = rootView.findViewById(R.id.tvMasbahaTotalValue);

        backLayout = rootView.findViewById(R.id.rlMasbahaBack);
        masbahaTextView = rootView.findViewById(R.id.tv_masbaha_text);

        masbahaText = App.prefs.preferences.getString("MASBAHA_ACTIVITY_INTENT_EXTRAS_MASBAHA_TEXT", "");

        repeatCount = App.prefs.preferences.getInt("MASBAHA_ACTIVITY_INTENT_EXTRAS_MASBAHA_REPEAT_COUNT", 0);

        // Read here only for the initial total label. onResume reads the same key again after
        // onCreateView, so the field finally holds onResume's value.
        totalCount = App.prefs.preferences.getInt("STATS_TOTAL_TASBEEH_KEY", 0);

        progressView.setValue(0f);

        // The stored target is used both as the displayed maximum and as the maximum value
        // allowed.
        progressView.setMaxValue(repeatCount);
        progressView.setTextMode(TextMode.VALUE);

        String unitText = TextBuilder.create("").append(unit).toString();
        progressView.setUnit(unitText);
        progressView.setMaxValueAllowed(repeatCount);

        masbahaTextView.setText(masbahaText);

        String totalText = "" + (totalCount);

        totalView.setText(totalText);

        progressView.setTextSize(120);
        progressView.setUnitSize(50);

        // Both touch listeners receive this fragment instance.
        backLayout.setOnTouchListener(new BackTouchListener(this));

        resetButton.setOnTouchListener(new ResetTouchListener(this));

        // The spring system schedules frames through the Choreographer of the calling thread, so
        // spring updates run on display frame callbacks.
        SpringSystem springSystem = new SpringSystem(new ChoreographerFrameScheduler(Choreographer.getInstance()));
        spring = new Spring(springSystem);
        // register the new spring with its system
        if (springSystem.mSpringRegistry.containsKey(spring.mId)) {
            throw new IllegalArgumentException("spring is already registered");
        }
        springSystem.mSpringRegistry.put(spring.mId, spring);

        // The listener is added after registration and receives this fragment, so spring updates
        // reach it.
        TasbeehSpringListener springListener = new TasbeehSpringListener(this);
        spring.mListeners.add(springListener);
        ResultFactory.register(requireActivity(), new ResultListener(this));

        adView = rootView.findViewById(R.id.adView);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);

        FloatingActionButton fab = rootView.findViewById(R.id.fabInAd);
        fab.setImageResource(R.drawable.img_add);
        // The layout's own floating button is hidden; the shared MainActivity button is hidden in
        // onResume as well.
        fab.setVisibility(View.GONE);

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case R.id.action_rate:
                ShareUtils.rateApp(requireActivity());
                break;
            case R.id.action_facebook:
                ShareUtils.openFacebook(requireActivity());
                break;
            case R.id.action_vibrate:
                VibrationUtils.toggle();
                break;
            case R.id.action_share:
               ShareUtils.shareApp(requireActivity());
                break;

            case R.id.action_suggest:
            case R.id.action_suggest1:
               ShareUtils.sendSuggestion(requireActivity());
                break;
            default:
                break;
        }
        // Every branch returns false, so the framework continues its normal handling after the
        // action runs.
        return false;
    }



    @Override
    public void onPause() {

        // Sets mCalled directly instead of calling super.onPause(); this is the flag the fragment
        // lifecycle checks.
        mCalled = true;

        // Both values are written on every pause and read back from the same keys in onResume, so
        // changes survive leaving the screen.
        App.prefs.putInt("STATS_TASBEE7_COUNTER_KEY", counter);

        App.prefs.putInt("STATS_TOTAL_TASBEEH_KEY", totalCount);
        adView.pause();
    }

    @Override
    public void onResume() {
        mCalled = true;
        adView.resume();

        // Hides the static MainActivity button that MasbahaHomeFragment shows on its own resume.
        MainActivity.setFabVisible(false);

        counter = App.prefs.preferences.getInt("STATS_TASBEE7_COUNTER_KEY",
                0);
        progressView.setValue(counter);
        totalCount = App.prefs.preferences.getInt("STATS_TOTAL_TASBEEH_KEY",
                0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adView.destroy();
    }


}
