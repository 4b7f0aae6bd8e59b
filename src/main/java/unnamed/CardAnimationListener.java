package unnamed;

import android.animation.ValueAnimator;

/* Paints each colour of the selection animation onto the selected verse card. */
public class CardAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final QuranPagesAdapter adapter;
    final QuranPagesAdapter.QuranViewHolder holder;

    public CardAnimationListener(QuranPagesAdapter adapter, QuranPagesAdapter.QuranViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        holder.ayaCard.setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
