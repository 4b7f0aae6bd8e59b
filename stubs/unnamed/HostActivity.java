/*
 * Stand-in for the AndroidX FragmentActivity (shrunk here to unnamed.HostActivity): an Activity
 * with a small fragment manager for BaseFragment screens, a back-press dispatcher, and the
 * fragment side of the options menu (fragments that set a menu add to it and get the items that
 * the activity leaves unhandled).
 */
package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps added fragments in one list and drives their lifecycle from the activity's callbacks, menu
 * and back press.
 */
public class HostActivity extends Activity {

    public final BackDispatcher onBackPressedDispatcher = new BackDispatcher();
    final FragmentManager mFragments = new FragmentManager();
    boolean mResumed;
    boolean mStarted;

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    public BackDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** Called when the action bar's up button is pressed; false when nothing handled it. */
    public boolean onSupportNavigateUp() {
        // Always false here; AppCompatActivity's version navigates to the declared parent activity
        // and then returns true.
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mFragments.executePending();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mFragments.executePending();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
        List<Runnable> waiting = new ArrayList<>(mFragments.waiting);
        mFragments.waiting.clear();
        for (Runnable transaction : waiting) {
            transaction.run();
        }
    }

    @Override
    protected void onStop() {
        mStarted = false;
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        for (BaseFragment fragment : new ArrayList<>(mFragments.added)) {
            fragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        mResumed = false;
        for (BaseFragment fragment : new ArrayList<>(mFragments.added)) {
            fragment.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (BaseFragment fragment : new ArrayList<>(mFragments.added)) {
            mFragments.remove(fragment);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            for (BaseFragment fragment : new ArrayList<>(mFragments.added)) {
                if (fragment.mHasMenu) {
                    fragment.onCreateOptionsMenu(menu, getMenuInflater());
                    show = true;
                }
            }
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        // Home goes to onSupportNavigateUp before fragments; AppCompatActivity offers it to
        // fragments first, and navigates up only when the action bar shows home as up.
        if (item.getItemId() == android.R.id.home) {
            return onSupportNavigateUp();
        }
        for (BaseFragment fragment : new ArrayList<>(mFragments.added)) {
            if (fragment.mHasMenu && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every added fragment gets every result; AndroidX delivers a result only to the
        // requesting fragment.
        for (BaseFragment fragment : new ArrayList<>(mFragments.added)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!onBackPressedDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    /** Hands a back press to the newest enabled callback whose owner is still added. */
    public class BackDispatcher {
        final List<BackPressedCallback> callbacks = new ArrayList<>();
        final List<BaseFragment> owners = new ArrayList<>();

        public void addCallback(BaseFragment owner, BackPressedCallback callback) {
            callbacks.add(callback);
            owners.add(owner);
        }

        public void addCallback(BackPressedCallback callback) {
            addCallback(null, callback);
        }

        boolean dispatch() {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                BaseFragment owner = owners.get(i);
                // Callbacks of removed fragments drop out only at a back press; AndroidX drops
                // them once the owner is destroyed.
                if (owner != null && !owner.isAdded()) {
                    callbacks.remove(i);
                    owners.remove(i);
                } else if (callbacks.get(i).isEnabled()) {
                    callbacks.get(i).handleOnBackPressed();
                    return true;
                }
            }
            return false;
        }
    }

    /** Adds, replaces and removes fragments in container views and runs their lifecycle. */
    public class FragmentManager {
        final List<BaseFragment> added = new ArrayList<>();
        final List<Object[]> pending = new ArrayList<>();
        final List<Runnable> waiting = new ArrayList<>();

        /** Queues the fragment class named in a layout, added once the content view is set. */
        public void addPending(int containerId, String className) {
            pending.add(new Object[]{containerId, className});
        }

        void executePending() {
            List<Object[]> queued = new ArrayList<>(pending);
            pending.clear();
            for (Object[] entry : queued) {
                try {
                    attach((Integer) entry[0], (BaseFragment) Class.forName((String) entry[1]).newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to instantiate fragment " + entry[1], e);
                }
            }
        }

        public BaseFragment findFragmentById(int id) {
            for (BaseFragment fragment : added) {
                if (fragment.mContainerId == id) {
                    return fragment;
                }
            }
            return null;
        }

        public List<BaseFragment> getFragments() {
            return new ArrayList<>(added);
        }

        /** Adds the fragment; before the activity has started, this waits until onStart. */
        public void add(final int containerId, final BaseFragment fragment) {
            // Before onStart this waits; AndroidX runs a commit soon after, whatever the host's
            // state.
            if (mStarted) {
                attach(containerId, fragment);
            } else {
                waiting.add(new Runnable() {
                    @Override
                    public void run() {
                        attach(containerId, fragment);
                    }
                });
            }
        }

        void attach(int containerId, BaseFragment fragment) {
            fragment.mHost = HostActivity.this;
            fragment.mContainerId = containerId;
            fragment.isViewDestroyed = false;
            added.add(fragment);
            fragment.onCreate(null);
            ViewGroup container = findViewById(containerId);
            View view = fragment.onCreateView(getLayoutInflater(), container, null);
            fragment.mView = view;
            if (view != null) {
                // A missing container leaves the view unattached here; AndroidX throws when no
                // view has a nonzero container id.
                if (container != null) {
                    container.addView(view);
                }
                fragment.onViewCreated(view, null);
            }
            if (mResumed) {
                fragment.onResume();
            }
            invalidateOptionsMenu();
        }

        public void replace(final int containerId, final BaseFragment fragment) {
            if (!mStarted) {
                waiting.add(new Runnable() {
                    @Override
                    public void run() {
                        replace(containerId, fragment);
                    }
                });
                return;
            }
            for (BaseFragment old : new ArrayList<>(added)) {
                // Container fragments stay; AndroidX replace removes every fragment in that
                // container.
                if (old.mContainerId == containerId && !(old instanceof Container)) {
                    remove(old);
                }
            }
            attach(containerId, fragment);
        }

        public void remove(BaseFragment fragment) {
            if (!added.remove(fragment)) {
                return;
            }
            if (mResumed) {
                fragment.onPause();
            }
            fragment.onDestroyView();
            if (fragment.mView != null && fragment.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
            }
            fragment.mView = null;
            fragment.onDestroy();
            fragment.mHost = null;
            invalidateOptionsMenu();
        }
    }

    /**
     * Marks a fragment that hosts other fragments in its own container (a navigation host), so
     * replacing fragments in that container leaves it in place.
     */
    public interface Container {
    }
}
