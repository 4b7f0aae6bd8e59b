/*
 * Listens to one fade-out animation for one QuranReaderFragment and acts only when it ends. It
 * sets the reader's scrollbar image, both arrows and the go-to-aya layout to INVISIBLE; the start
 * and repeat callbacks do nothing.
 */
package unnamed;

import amman.apps.auto_athkar.ui.quran.QuranReaderFragment;

import android.view.View;
import android.view.animation.Animation;

/* When the reader's scroll controls have faded out, hides them. */
public class FadeOutListener implements Animation.AnimationListener {
    final QuranReaderFragment fragment;

    public FadeOutListener(QuranReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps each control's layout space, so hiding them does not
        // shift the reader's other views.
        fragment.scrollbarImage.setVisibility(View.INVISIBLE);
        fragment.upArrow.setVisibility(View.INVISIBLE);
        fragment.downArrow.setVisibility(View.INVISIBLE);
        fragment.goToAyaLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
