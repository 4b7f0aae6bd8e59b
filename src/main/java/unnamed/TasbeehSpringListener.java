package unnamed;

import amman.apps.auto_athkar.ui.masbaha.TasbeehFragment;

/* Shrinks the tasbeeh counter a little as its spring moves to 1 (a tap held down) and back to full size at 0. */
public class TasbeehSpringListener implements Spring.Listener {
    final TasbeehFragment fragment;

    public TasbeehSpringListener(TasbeehFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float scale = 1f - (float) spring.getCurrentValue() * 0.1f;
        fragment.progressView.setScaleX(scale);
        fragment.progressView.setScaleY(scale);
    }
}
