/*
 * Stand-in for a RecyclerView item-animator library's overshoot-in-from-the-left animator (not
 * served by Maven Central): an added row slides in from the left edge with the given interpolator.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class OvershootItemAnimator extends RecyclerView.ItemAnimator {
    final Interpolator interpolator;

    public OvershootItemAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setTranslationX(-view.getRootView().getWidth());
        view.animate().translationX(0f).setDuration(getAddDuration()).setInterpolator(interpolator).start();
        return true;
    }
}
