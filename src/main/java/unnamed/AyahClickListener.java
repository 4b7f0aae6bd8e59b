/*
 * Keeps a row's position and holder from creation and hands both to QuranPagesAdapter.selectItem
 * on tap. The stored position is not updated if rows later move.
 */
package unnamed;

import android.view.View;

/* Tapping a verse card highlights it. */
public class AyahClickListener implements View.OnClickListener {
    final QuranPagesAdapter adapter;
    final int position;
    final QuranPagesAdapter.QuranViewHolder holder;

    public AyahClickListener(QuranPagesAdapter adapter, int position, QuranPagesAdapter.QuranViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        QuranPagesAdapter.selectItem(adapter, position, holder);
    }
}
