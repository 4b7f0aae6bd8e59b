package unnamed;

import android.view.View;

/* The index, search and favourites screens hide the floating button; their listener replaces the
 * previous screen's one so a stray click does nothing. */
public class QuranFabClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    public QuranFabClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
