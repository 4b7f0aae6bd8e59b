package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/* In a grid, the reader's header and footer rows take the whole width; verse cards take
 * itemSpan columns unless the grid's previous lookup says otherwise. */
public class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final QuranPagesAdapter adapter;
    final int itemSpan;
    final GridLayoutManager layoutManager;
    final GridLayoutManager.SpanSizeLookup oldLookup;

    public AdapterSpanSizeLookup(QuranPagesAdapter adapter, int itemSpan, GridLayoutManager layoutManager,
                                 GridLayoutManager.SpanSizeLookup oldLookup) {
        this.adapter = adapter;
        this.itemSpan = itemSpan;
        this.layoutManager = layoutManager;
        this.oldLookup = oldLookup;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) != QuranPagesAdapter.ViewType.ITEM.ordinal()) {
            return layoutManager.getSpanCount();
        }
        return oldLookup != null ? oldLookup.getSpanSize(position) : itemSpan;
    }
}
