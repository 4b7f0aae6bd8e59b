/*
 * Feeds the hizb-quarter list to a RecyclerView using SuraAdapter.IndexHolder rows. Each bind puts
 * the quarter's name into the number view and passes the start sura and verse to bindStart. The
 * list passed in is kept by reference, not copied, so the adapter and its creator share it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/* Rows of the hizb-quarter index: each shows where it starts and opens that verse when tapped. */
public class HizbAdapter extends RecyclerView.Adapter<SuraAdapter.IndexHolder> {
    public final Context context;
    public final ArrayList<Hizb> items;

    public HizbAdapter(Context context, ArrayList<Hizb> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SuraAdapter.IndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuraAdapter.IndexHolder(parent);
    }

    @Override
    public void onBindViewHolder(SuraAdapter.IndexHolder holder, int position) {
        Hizb item = items.get(position);
        // The label is the name text itself, so no int-to-text conversion is needed here, unlike
        // the juz and page rows.
        holder.number.setText(item.name);
        holder.bindStart(context, item.sora, item.aya);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
