package unnamed;

import ammanify.apps.auto_athkar.R;

import android.view.View;

/* The Quran screens' top button that opens the index. */
public class OpenIndexClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    public OpenIndexClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(v).navigate(R.id.nav_quran_home);
    }
}
