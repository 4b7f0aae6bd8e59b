/*
 * Stand-in for the AndroidX Fragment that the app's screens extend (shrunk here to
 * unnamed.BaseFragment). A light fragment hosted by HostActivity's fragment manager: the manager
 * attaches it, runs onCreate, onCreateView and onViewCreated, puts the view in its container and
 * forwards resume, pause, options-menu and destroy calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment {

    /** Set by lifecycle methods that skip the base call; the flag the framework checks. */
    public boolean mCalled;
    public boolean isViewDestroyed;

    HostActivity mHost;
    View mView;
    Bundle mArguments;
    boolean mHasMenu;
    int mContainerId;

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Called when the fragment's data has been loaded; nothing is waiting for it here. */
    public void onDataLoaded(boolean loaded) {
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
        if (mHost != null) {
            mHost.invalidateOptionsMenu();
        }
    }

    public HostActivity getActivity() {
        return mHost;
    }

    public HostActivity getHostActivity() {
        return mHost;
    }

    public HostActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityForResult(intent, requestCode);
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public View getView() {
        return mView;
    }

    public boolean isAdded() {
        return mHost != null;
    }
}
