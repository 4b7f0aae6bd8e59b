/*
 * Feeds a home-screen RecyclerView. Position 0 is a header, positions 1 to items.size()-1 are
 * tappable menu cells, and one extra trailing row is a footer. Cells take their colours, title and
 * icon from the list entry at the same index, so entry 0 supplies only the header title. Tapping a
 * cell either navigates to that position's destination id or, for position 7, launches the
 * floating masbaha activity after an optional tip dialog and an overlay-permission check.
 */
package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.floating_view.FloatingViewMasbahaActivity;

import ammanify.apps.auto_athkar.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HomeCellAdapter extends RecyclerView.Adapter {

    public ArrayList<HomeItem> items;
    public Context context;

    public HomeCellAdapter(ArrayList<HomeItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CellViewHolder holder;
        // Each view type gets its own layout; any type other than 0 or 1 (getItemViewType gives
        // only 2) gets the footer.
        if (viewType == 0) {
            View viewCompat = ViewInflater.inflate(parent, R.layout.item_home_cell_header, parent, false);
            holder = new CellViewHolder(viewCompat, 0);
        } else if (viewType == 1) {
            View viewCompat = ViewInflater.inflate(parent, R.layout.item_home_cell, parent, false);
            holder = new CellViewHolder(viewCompat, 1);
        } else {
            View viewCompat = ViewInflater.inflate(parent, R.layout.list_item_card_footer, parent, false);
            holder = new CellViewHolder(viewCompat, 2);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        // Footer rows (type 2) bind nothing; there the position equals items.size(), so reading
        // items would be out of range.
        switch (getItemViewType(position)) {
            case 0:
                cellViewHolder.headerView.setText(items.get(position).title);
                break;
            case 1:
                cellViewHolder.backgroundView
                        .setBackgroundColor(items.get(position).backgroundColor);
                cellViewHolder.titleView
                        .setBackgroundColor(items.get(position).titleBackgroundColor);
                cellViewHolder.titleView.setText(items.get(position).title);
                // The title text colour comes from the first palette entry, not from the item.
                cellViewHolder.titleView.setTextColor(
                        ColorUtils.getColor(App.appContext,
                                Palette.colors[0]));
                cellViewHolder.iconView
                        .setImageResource(items.get(position).iconResId);
                // Icon and whole cell share one handler, and each lambda captures the position as
                // it was at bind time.
                cellViewHolder.iconView.setOnClickListener(v ->
                        handleMenuClick(HomeCellAdapter.this, position));
                cellViewHolder.itemView.setOnClickListener(v ->
                        handleMenuClick(HomeCellAdapter.this, position));
                break;
        }
    }

    public static void handleMenuClick(HomeCellAdapter adapter, int position) {
        // Position 7 opens the floating masbaha; the others navigate inside the app
        if (position == 7) {
            GravityEnum dialogPosition = GravityEnum.END;
            Context context = adapter.context;
            // The tip on how to hide the masbaha is shown while this preference flag is unset. The
            // launch logic below runs whatever the dialog does.
            if (!App.prefs.getBoolean(
                    "TellingUsersAboutoverlay")) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.title = "المسبحة الذكية";
                builder.content("لإخفاء المسبحة عن الشاشة,"
                        + " استمر بالضعط عليها ومن ثم سحبها إلى"
                        + " أسفل الشاشة");
                builder.titleGravity = dialogPosition;
                builder.contentGravity = dialogPosition;
                builder.positiveText = "حسناً";
                builder.callback = new OverlayTipCallback(adapter);
                builder.show();
            }
            Context context2 = adapter.context;
            // On API 22 and below, overlay permission is granted at install, so the activity
            // starts directly. Newer versions check canDrawOverlays first.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                adapter.showFloatingMasbaha(context2);
            } else {
                if (Settings.canDrawOverlays(context2)) {
                    adapter.showFloatingMasbaha(context2);
                } else {
                    // Without permission, the user is asked through a dialog whose callback
                    // receives the adapter and context, and the masbaha is not started on this
                    // path.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context2);
                    builder.title = "السماح بالظهور على الشاشة";
                    builder.content("لكي تظهر المسبحة على الشاشة"
                            + " يرجى السماح للتطبيق من إعدادات الهاتف ");
                    builder.titleGravity = dialogPosition;
                    builder.contentGravity = dialogPosition;
                    builder.positiveText(R.string.agree);
                    MaterialDialog.Builder negativeBuilder = builder.negativeText(R.string.disagree);
                    negativeBuilder.callback = new OverlayPermissionCallback(
                            adapter, context2);
                    negativeBuilder.show();
                }
            }
        } else {
            try {
                // The position indexes the destination id table directly. An out-of-range index or
                // a navigation failure is caught and logged, so it does not crash the click.
                MainActivity.navController
                        .navigate(MainActivity.navDestinationIds[position],
                                null, null);
                MainActivity.appBarLayout.setExpanded(
                        true, true, true);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 8 items the count is 9, so position 0 is the header, 1 to 7 are cells and
        // 8 is the footer.
        if (position == 0) {
            return 0;
        } else {
            if (position < items.size()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    public final void showFloatingMasbaha(Context context) {
        Intent intent = new Intent()
                .setClass(App.appContext,
                        FloatingViewMasbahaActivity.class);
        // NEW_TASK lets the start work from any context, and combined with MULTIPLE_TASK it
        // creates a new task on each launch instead of reusing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("message", "سبحان الله");
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer.
        return items.size() + 1;
    }


    public static class CellViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleView;
        public AppCompatTextView headerView;
        public RelativeLayout backgroundView;
        public AppCompatImageView iconView;

        public CellViewHolder(View itemView, int viewType) {
            super(itemView);
            // Only the views for this holder's type are looked up, and the rest stay null; the
            // footer type looks up none.
            switch (viewType) {
                case 0:
                    headerView = itemView.findViewById(
                            R.id.tv_home_cell);
                    break;
                case 1:
                    this.titleView = itemView.findViewById(
                            R.id.tv_home_cell);
                    this.backgroundView = itemView.findViewById(
                            R.id.rl_home_cell_bg);
                    this.iconView = itemView.findViewById(
                            R.id.sb_home_cell_icon);
                    break;
            }
        }
    }
}
