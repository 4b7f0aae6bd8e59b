package unnamed;

import android.view.View;

/* The sura header row of the reader (surah name card). */
public class HeaderViewHolder extends QuranPagesAdapter.QuranViewHolder {
    public HeaderViewHolder(QuranPagesAdapter adapter, View itemView, int viewType) {
        adapter.super(itemView, viewType);
    }
}
