/*
 * Shows the athkar of one user-made group in rows that reuse AthkarAdapter's holder and item
 * layout, with the delete button visible. Deleting edits the list in place, updates the view, then
 * writes the whole list back to preferences under the group key stored there.
 */
package unnamed;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/* The athkar of one user-made group, each with its count and benefit and a button that removes it from the stored group. */
public class UserAthkarAdapter extends RecyclerView.Adapter<AthkarAdapter.Holder> {

    public interface Listener {
    }

    public final ArrayList<UserAthkar> list;
    public Listener listener;
    public int textSize;

    public UserAthkarAdapter(ArrayList<UserAthkar> list, int textSize) {
        this.list = list;
        this.textSize = textSize;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AthkarAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AthkarAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_athkar, parent, false));
    }

    @Override
    public void onBindViewHolder(final AthkarAdapter.Holder holder, int position) {
        UserAthkar athkar = list.get(position);
        holder.title.setText(athkar.text);
        // 0 until a size is stored: the row keeps its layout's size.
        if (textSize > 0) holder.title.setTextSize(textSize);
        holder.count.setText(String.valueOf(athkar.count));
        holder.faeda.setText(athkar.faeda);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because earlier removals
            // shift rows: deleting row 0 turns this row's old index 2 into 1.
            int at = holder.getAdapterPosition();
            list.remove(at);
            notifyItemRemoved(at);
            // The storage key is read from preferences at each tap, and the list saved is this
            // adapter's list after the removal.
            App.prefs.putList(App.prefs.preferences.getString("USER_DEFINED_ATHKAR_ACTIVITY_INTENT_EXTRAS_KEY", ""), list);
        });
    }
}
