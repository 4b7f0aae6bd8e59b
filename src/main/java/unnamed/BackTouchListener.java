package unnamed;

import amman.apps.auto_athkar.ui.masbaha.TasbeehFragment;

import android.view.MotionEvent;
import android.view.View;

/*
 * A touch anywhere on the tasbeeh screen: pressing counts one (the counter and the running total)
 * and presses the spring, vibrating when the counter reaches the target; lifting releases it.
 */
public class BackTouchListener implements View.OnTouchListener {
    final TasbeehFragment fragment;

    public BackTouchListener(TasbeehFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TasbeehFragment f = fragment;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            f.counter++;
            f.totalCount++;
            f.progressView.setValue(f.counter);
            f.totalView.setText(String.valueOf(f.totalCount));
            if (f.counter == (int) f.repeatCount && VibrationUtils.isOn()) VibrationUtils.vibrate();
            f.spring.setEndValue(1);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            f.spring.setEndValue(0);
        }
        return true;
    }
}
