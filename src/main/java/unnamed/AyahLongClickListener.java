/*
 * Toggles the bookmark of the verse at a fixed position. It flips the item's flag, stores it
 * through QuranIndex.setBookmark, redraws the row and shows a short toast saying whether the verse
 * was added or removed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/* Long-pressing a verse card adds it to the favourites, or removes it when it is bookmarked. */
public class AyahLongClickListener implements View.OnLongClickListener {
    final QuranPagesAdapter adapter;
    final int position;
    final QuranPagesAdapter.QuranViewHolder holder;

    public AyahLongClickListener(QuranPagesAdapter adapter, int position, QuranPagesAdapter.QuranViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        QuranItem item = adapter.items.get(position);
        // Any value other than 1 counts as not bookmarked and becomes 1.
        item.bookmarkFlag = item.bookmarkFlag == 1 ? 0 : 1;
        QuranIndex.setBookmark(v.getContext(), item.quranAyaId, item.bookmarkFlag);
        adapter.notifyItemChanged(position);
        Toast.makeText(v.getContext(), item.bookmarkFlag == 1 ? "أضيفت إلى المفضلة" : "حذفت من المفضلة", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press.
        return true;
    }
}
