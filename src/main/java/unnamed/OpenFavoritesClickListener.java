package unnamed;

import ammanify.apps.auto_athkar.R;

import android.view.View;

/* The Quran screens' top button that opens the favourites. */
public class OpenFavoritesClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    public OpenFavoritesClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(v).navigate(R.id.nav_quran_favorite);
    }
}
