/*
 * Binds a list of VerseItems into verse cards, one row per item, with no extra header or footer
 * rows, so adapter positions map straight to list indexes. The list is read on each bind and is
 * neither copied nor changed here, so whoever changes it must notify the adapter.
 */
package unnamed;

import ammanify.apps.auto_athkar.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/* Verse rows of the search and favourite lists: the sura name above the first verse of each sura,
 * then the verse with its number. Tapping a verse opens its sura in the reader at that verse. */
public class AyahAdapter extends RecyclerView.Adapter<AyahAdapter.AyahHolder> {
    public final Context context;
    public final ArrayList<VerseItem> items;

    public AyahAdapter(Context context, ArrayList<VerseItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AyahHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AyahHolder(ViewInflater.inflate(parent, R.layout.list_item_card_quran_ayah_new, parent, false));
    }

    @Override
    public void onBindViewHolder(AyahHolder holder, int position) {
        final VerseItem item = items.get(position);
        // Only a showHeader value of 1 shows the sura banner. Setting visibility on every bind
        // also hides a banner left on a recycled row.
        holder.header.setVisibility(item.showHeader == 1 ? View.VISIBLE : View.GONE);
        if (item.showHeader == 1) {
            holder.headerText.setText(TextBuilder.concat("سورة ", QuranIndex.suraTitle(context, item.sora)));
        }
        // The verse number follows the text in parentheses, so verse 5 ends in " (5)".
        holder.ayaText.setText(TextBuilder.concat(item.text, " (", item.aya, ")"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item captured at bind time, so the tap opens the same sura and verse
                // the row showed.
                QuranIndex.openSura(v, item.sora, item.aya);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AyahHolder extends RecyclerView.ViewHolder {
        public final View header;
        public final TextView headerText, ayaText;

        public AyahHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.rl_small_pinned_header);
            headerText = itemView.findViewById(R.id.tv_small_pinned_header);
            ayaText = itemView.findViewById(R.id.tv_AyaText);
        }
    }
}
