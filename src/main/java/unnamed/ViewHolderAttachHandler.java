package unnamed;

import android.view.ViewGroup;

/* When a reader row is attached, header and footer rows are stretched to the list's full width. */
public final class ViewHolderAttachHandler {
    public static void onAttached(QuranPagesAdapter.QuranViewHolder holder, QuranPagesAdapter adapter, int itemType) {
        int position = holder.getAdapterPosition();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (position >= 0 && adapter.getItemViewType(position) != itemType && params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
