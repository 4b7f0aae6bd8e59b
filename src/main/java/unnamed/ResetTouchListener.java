package unnamed;

import amman.apps.auto_athkar.ui.masbaha.TasbeehFragment;

import android.view.MotionEvent;
import android.view.View;

/* The tasbeeh reset button: on release the counter goes back to zero (the running total stays). */
public class ResetTouchListener implements View.OnTouchListener {
    final TasbeehFragment fragment;

    public ResetTouchListener(TasbeehFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.counter = 0;
            fragment.progressView.setValue(0);
        }
        return false;
    }
}
