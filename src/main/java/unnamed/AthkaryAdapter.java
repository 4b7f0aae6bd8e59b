package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.athkar.AthkaryFragment;

import ammanify.apps.auto_athkar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/*
 * The user's own athkar texts ("my athkar", also shown by the auto-athkar notification). Entry 0 of
 * the stored list is a blank header row, then one row per text with a delete button that removes it
 * with undo; a blank footer row ends the list.
 */
public class AthkaryAdapter extends RecyclerView.Adapter<AthkarAdapter.Holder> {

    public interface Listener {
    }

    public static ArrayList<String> athkarTexts;
    public Listener listener;
    public int textSize;

    public AthkaryAdapter(int textSize) {
        this.textSize = textSize;
        athkarTexts = App.prefs.getList(Constants.USER_ATHKAR);
        if (athkarTexts.isEmpty()) athkarTexts.add("");
    }

    public static void save() {
        App.prefs.putList(Constants.USER_ATHKAR, athkarTexts);
    }

    @Override
    public int getItemCount() {
        return athkarTexts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : position == athkarTexts.size() ? 2 : 1;
    }

    @Override
    public AthkarAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_athkar : viewType == 0 ? R.layout.item_athkar_header : R.layout.list_item_card_footer;
        return new AthkarAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final AthkarAdapter.Holder holder, int position) {
        if (getItemViewType(position) != 1) return;
        holder.title.setText(athkarTexts.get(position));
        // 0 until a size is stored: the row keeps its layout's size.
        if (textSize > 0) holder.title.setTextSize(textSize);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> AthkaryFragment.removeWithUndo((AthkaryFragment) listener, holder.getAdapterPosition()));
    }
}
