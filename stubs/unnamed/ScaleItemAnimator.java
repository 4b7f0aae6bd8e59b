/*
 * Stand-in for a RecyclerView item-animator library's scale-in animator (not served by Maven
 * Central): an added row grows from nothing to full size with the given interpolator.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleItemAnimator extends RecyclerView.ItemAnimator {
    final Interpolator interpolator;

    public ScaleItemAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(getAddDuration()).setInterpolator(interpolator).start();
        return true;
    }
}
