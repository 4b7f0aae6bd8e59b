package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.ui.athkar.AthkarHomeFragment;
import amman.apps.auto_athkar.ui.masbaha.MasbahaHomeFragment;

import ammanify.apps.auto_athkar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/*
 * Rows of three screens: a group's athkar to read, each tap counting one repetition down and the
 * list moving on at zero (AthkarFragment); the athkar home grid, a header then group cards
 * that open the group and, for user groups, the edit dialog on long press (AthkarHomeFragment);
 * the tasbeeh list, a tap opening the counter and a long press the edit dialog
 * (MasbahaHomeFragment). A blank footer row ends each list. items is the shown list.
 */
public class AthkarAdapter extends RecyclerView.Adapter<AthkarAdapter.Holder> {

    public interface Listener {
    }

    public interface ItemListener {
    }

    public static ArrayList<AthkarItem> items;
    public static Listener listener;
    public static ItemListener itemListener;
    public static boolean empty;

    static final int READ = 0, HOME = 1, MASBAHA = 2, HEADER = 3, FOOTER = 4;

    final int mode;
    public int textSize = 24;

    public AthkarAdapter(ArrayList<AthkarItem> list, HostActivity context, String headerText, int textSize) {
        items = list;
        mode = READ;
        this.textSize = textSize;
    }

    public AthkarAdapter(ArrayList<AthkarItem> list, String searchText) {
        items = list;
        mode = HOME;
        empty = list.size() < 2;
    }

    public AthkarAdapter(ArrayList<AthkarItem> list) {
        items = list;
        mode = MASBAHA;
    }

    // The user's groups: the home cards that are not built in, and not the header, of the whole
    // list (items may be narrowed by a search).
    public static void save() {
        ArrayList<AthkarItem> groups = new ArrayList<>();
        for (AthkarItem item : ((AthkarHomeFragment) MainActivity.navController.currentFragment).athkarList)
            if (item.content != null && !item.content.equals("readOnly")) groups.add(item);
        App.prefs.putList(Constants.ADDED_ITEMS_KEY, groups);
    }

    // The user's own tasbeeh entries.
    public static void refresh() {
        ArrayList<AthkarItem> custom = new ArrayList<>();
        for (AthkarItem item : items)
            if (item.type == Constants.CUSTOM_TYPE) custom.add(item);
        App.prefs.putList(Constants.ATHKAR_KEY, custom);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) return FOOTER;
        if (mode == HOME && position == 0) return HEADER;
        return mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == FOOTER ? R.layout.list_item_card_footer : viewType == HEADER ? R.layout.item_athkar_header
                : viewType == HOME ? R.layout.item_athkar_card : R.layout.item_athkar;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        int type = getItemViewType(position);
        if (type == FOOTER || type == HEADER) return;
        final AthkarItem item = items.get(position);
        if (type == HOME) {
            holder.itemView.setBackgroundColor(item.backgroundColor);
            holder.title.setTextColor(item.lineColor);
            holder.title.setText(item.title);
            holder.icon.setImageResource(item.iconRes);
            holder.itemView.setOnClickListener(v -> openGroup(item));
            holder.itemView.setOnLongClickListener("readOnly".equals(item.content) ? null : v -> {
                ((AthkarHomeFragment) MainActivity.navController.currentFragment)
                        .showEditGroupDialog(item, item.content, holder.getAdapterPosition(), item.key);
                return true;
            });
            return;
        }
        holder.title.setText(item.text);
        // 0 until a size is stored: the row keeps its layout's size.
        if (textSize > 0) holder.title.setTextSize(textSize);
        holder.count.setText(String.valueOf(item.count));
        holder.faeda.setText(item.faeda);
        if (type == READ) {
            holder.itemView.setOnClickListener(v -> countDown(holder, item));
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            App.prefs.putString("MASBAHA_ACTIVITY_INTENT_EXTRAS_MASBAHA_TEXT", item.text);
            App.prefs.putInt("MASBAHA_ACTIVITY_INTENT_EXTRAS_MASBAHA_REPEAT_COUNT", item.count);
            MainActivity.navController.navigate(R.id.nav_tasbeeh, null, null);
        });
        holder.itemView.setOnLongClickListener(v -> {
            ((MasbahaHomeFragment) MainActivity.navController.currentFragment)
                    .showEditDialog(item.text, holder.getAdapterPosition(), item.count, item.faeda);
            return true;
        });
    }

    static void openGroup(AthkarItem item) {
        if ("readOnly".equals(item.content)) {
            App.prefs.putInt("ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS", item.position);
            MainActivity.navController.navigate(R.id.nav_athkar, null, null);
        } else {
            App.prefs.putString("USER_DEFINED_ATHKAR_ACTIVITY_INTENT_EXTRAS_KEY", item.key);
            App.prefs.putString("USER_DEFINED_ATHKAR_ACTIVITY_INTENT_EXTRAS_TITLE", item.title);
            MainActivity.navController.navigate(R.id.nav_your_list, null, null);
        }
    }

    // One repetition said; at zero the next thikr is brought into view.
    void countDown(Holder holder, AthkarItem item) {
        if (item.count < 1) return;
        item.count--;
        int position = holder.getAdapterPosition();
        notifyItemChanged(position);
        if (item.count == 0) {
            if (VibrationUtils.isOn()) VibrationUtils.vibrate();
            ((RecyclerView) holder.itemView.getParent()).smoothScrollToPosition(position + 1);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title, count, faeda;
        final ImageView icon, delete;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_athkar_text);
            count = view.findViewById(R.id.tv_athkar_count);
            faeda = view.findViewById(R.id.tv_athkar_faeda);
            icon = view.findViewById(R.id.iv_athkar_icon);
            delete = view.findViewById(R.id.iv_athkar_delete);
        }
    }
}
