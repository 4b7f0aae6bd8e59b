/*
 * Binds Sura rows into the shared index row layout: number, title, and a detail line of type,
 * verse count and page. A tap on a row opens the reader at verse 1 of that sura through
 * QuranIndex.openSura. IndexHolder is also used by the other index lists, which call bindStart to
 * show a start sura and verse instead.
 */
package unnamed;

import ammanify.apps.auto_athkar.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/* Rows of the sura index; tapping one opens the sura in the reader. */
public class SuraAdapter extends RecyclerView.Adapter<SuraAdapter.IndexHolder> {
    public final Context context;
    public final ArrayList<Sura> items;

    public SuraAdapter(Context context, ArrayList<Sura> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexHolder(parent);
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, int position) {
        final Sura sura = items.get(position);
        holder.number.setText(String.valueOf(sura.sora));
        holder.title.setText(sura.title);
        // Parts are joined in order, with Arabic labels for the verse count and the page, so a row
        // reads: type, dash, count, verse label, page label, page number.
        holder.detail.setText(TextBuilder.concat(sura.type, " - ", sura.aya, " آية - صفحة ", sura.page));
        // A new listener is set on every bind, so a recycled row opens the sura it now shows; sura
        // is final so the inner class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranIndex.openSura(v, sura.sora, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /* One row of list_item_quran_index, shared by the sura, juz, page and hizb lists. */
    public static class IndexHolder extends RecyclerView.ViewHolder {
        public final TextView number, title, detail;

        public IndexHolder(ViewGroup parent) {
            // The row is not attached to the parent, because RecyclerView adds it itself.
            super(ViewInflater.inflate(parent, R.layout.list_item_quran_index, parent, false));
            number = itemView.findViewById(R.id.tv_index_number);
            title = itemView.findViewById(R.id.tv_index_title);
            detail = itemView.findViewById(R.id.tv_index_detail);
        }

        /** Shows where an entry starts and opens that verse when tapped. */
        void bindStart(Context context, final int sora, final int aya) {
            title.setText(QuranIndex.suraTitle(context, sora));
            detail.setText(TextBuilder.concat("آية ", aya));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuranIndex.openSura(v, sora, aya);
                }
            });
        }
    }
}
