/*
 * Feeds the mushaf page list to a RecyclerView using SuraAdapter.IndexHolder rows. Each bind
 * writes the page number and passes the start sura and verse to bindStart.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/* Rows of the page index: each shows where it starts and opens that verse when tapped. */
public class PageAdapter extends RecyclerView.Adapter<SuraAdapter.IndexHolder> {
    public final Context context;
    public final ArrayList<Page> items;

    public PageAdapter(Context context, ArrayList<Page> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SuraAdapter.IndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuraAdapter.IndexHolder(parent);
    }

    @Override
    public void onBindViewHolder(SuraAdapter.IndexHolder holder, int position) {
        Page item = items.get(position);
        // Converted to a String because setText(int) would look the number up as a string resource
        // id.
        holder.number.setText(String.valueOf(item.page));
        holder.bindStart(context, item.sora, item.aya);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
