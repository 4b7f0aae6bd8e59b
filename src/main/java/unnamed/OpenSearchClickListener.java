package unnamed;

import ammanify.apps.auto_athkar.R;

import android.view.View;

/* The Quran screens' top button that opens the verse search. */
public class OpenSearchClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    public OpenSearchClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(v).navigate(R.id.nav_quran_search);
    }
}
