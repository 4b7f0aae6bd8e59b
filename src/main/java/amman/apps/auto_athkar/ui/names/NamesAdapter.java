/*
 * Binds NameItem entries to cards built from a single layout in a RecyclerView. The constructor
 * fixes the item array and, when extra space is requested, finds the longest description among the
 * items. onBindViewHolder then fills each card, giving the item numbered 0 an image in place of
 * its name line. Position 0 gets its own view type, so its holders are recycled apart from the
 * rest even though both types use the same layout.
 */
package amman.apps.auto_athkar.ui.names;

import ammanify.apps.auto_athkar.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class NamesAdapter extends RecyclerView.Adapter {
    /**
     * Kept as given; the fragment passes a new array for each filter rather than changing this
     * one.
     */
    public final NameItem[] items;
    public final Context context;
    /**
     * Holds the longest non-null description when extraSpace was true, otherwise null;
     * onBindViewHolder treats null as the signal to show each item's own text.
     */
    public final String longestDesc;

    public NamesAdapter(Context context, NameItem[] items, boolean extraSpace) {
        this.context = context;
        this.items = items;
        if (extraSpace) {
            String longestDesc = "";
            for (NameItem item : items) {
                // The strict greater-than keeps the first of several equally long descriptions:
                // lengths 10, 40, 40 keep the first 40-character one. With no items, or no
                // descriptions, the result stays the empty string.
                if (item.description != null && item.description.length() > longestDesc.length())
                    longestDesc = item.description;
            }
            this.longestDesc = longestDesc;
        } else {
            this.longestDesc = null;
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {

        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        NameItem item = items[position];
        // number is zero-based, so the item at index 0 shows 1.
        nameViewHolder.numberView.setText(String.valueOf(item.number + 1));
        // The special card is chosen by item number, not by position, so it appears only while the
        // first name is in the list.
        if (item.number == 0) {
            nameViewHolder.arabicImage.setVisibility(View.VISIBLE);
            nameViewHolder.arabicImage.setImageResource(R.drawable.names_allah_golden_blue);
            nameViewHolder.arabicText.setText(item.arabic);
            nameViewHolder.nameView.setVisibility(View.GONE);
        } else {
            // Holders are reused, so the image a number-0 card left behind is cleared and hidden
            // here.
            nameViewHolder.arabicImage.setImageDrawable(null);
            nameViewHolder.arabicImage.setVisibility(View.GONE);
            nameViewHolder.arabicText.setText(item.arabic);
            if (item.name == null) {
                nameViewHolder.nameView.setVisibility(View.GONE);
            } else {
                nameViewHolder.nameView.setText(item.name);
                nameViewHolder.nameView.setVisibility(View.VISIBLE);
            }
        }
        if (item.description == null) {
            nameViewHolder.nameOfAyatView.setVisibility(View.GONE);
            nameViewHolder.meaningView.setVisibility(View.GONE);
        } else {
            nameViewHolder.nameOfAyatView.setText(item.description);
            nameViewHolder.nameOfAyatView.setVisibility(View.VISIBLE);
            nameViewHolder.meaningView.setVisibility(View.INVISIBLE);
            // With extra space, every card except position 0 puts the same longest text in its
            // hidden meaning view, so all those cards measure identical content there, whatever
            // their own description's length. Without extra space, the view just repeats the
            // item's description.
            nameViewHolder.meaningView.setText(
                    longestDesc == null || position == 0 ? item.description : longestDesc);
        }
    }

    /**
     * Looks up the card's views once per holder so that binding doesn't search the layout again.
     */
    public static class NameViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView nameView;
        public final ImageView arabicImage;
        public final AppCompatTextView arabicText;
        public final AppCompatTextView nameOfAyatView;
        public final AppCompatTextView numberView;
        public final AppCompatTextView meaningView; //invisible

        public NameViewHolder(final View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            arabicImage = itemView.findViewById(R.id.arabicImg);
            arabicText = itemView.findViewById(R.id.arabicTxt);
            nameOfAyatView = itemView.findViewById(R.id.tvNomOfAyat); //description
            meaningView = itemView.findViewById(R.id.meaningInvisible); //invisible
            numberView = itemView.findViewById(R.id.name_number);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so both types inflate the same card layout.
        View view = LayoutInflater.from(context).inflate(R.layout.names_cards_item, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 returns type 0; separate types stop RecyclerView from reusing that
        // holder at other positions.
        switch (position) {
            case 0:
                return 0;
            default:
                return 1;
        }
    }

    public static class NameItem {
        public int number;
        public String name;
        public String arabic, plainArabic;
        public String description;

        @Override
        public String toString() {
            // Joins the four text fields with spaces into the text the fragment's search matches
            // against.
            return arabic + " " + name + " " + description + " " + plainArabic;
        }
    }
}
