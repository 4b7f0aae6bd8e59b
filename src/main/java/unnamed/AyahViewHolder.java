package unnamed;

import android.view.View;

/* A verse card row of the reader. */
public class AyahViewHolder extends QuranPagesAdapter.QuranViewHolder {
    public AyahViewHolder(QuranPagesAdapter adapter, View itemView, int viewType) {
        adapter.super(itemView, viewType);
    }
}
