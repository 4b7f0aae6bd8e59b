/*
 * Binds a list of Quran verses to a RecyclerView as cards: position 0 shows a surah header, the
 * following positions show one verse each, and the last position shows a footer. Colours are
 * resolved once in the constructor, and night mode swaps in dark card colours and a different
 * gold. Each verse card reflects its item's state (0 draws the done colour, any other value the
 * normal one) and its bookmark, hizb and sajda flags. Click listeners are built with the bound
 * position, and selectItem moves the highlight by changing item states and animating the newly
 * chosen card.
 */
package unnamed;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Quran Page Custom Adapter.
 */
public class QuranPagesAdapter extends RecyclerView.Adapter {


    /**
     * Entry 0 is read when binding the header, and entries 1 up to size - 1 are shown as verse
     * cards at the same positions.
     */
    public ArrayList<QuranItem> items;
    /**
     * Highest position whose card has played the fade-in; starting at -1 lets the first verse card
     * animate.
     */
    public int lastAnimatedPosition = -1;
    /**
     * Overwritten on every header or verse bind, so it only describes the row currently being
     * bound inside onBindViewHolder.
     */
    public QuranItem currentItem;
    public String surahName;
    public int goldColor, transparentColor;
    /**
     * Compared only in the header bind, where suras 1 and 9 hide the secondary header text.
     */
    public int suraNumber;

    public boolean darkMode = false;
    // position of the highlighted card; 0 (the header) means none
    public int selectedIndex = 0;

    /**
     * Light-mode card backgrounds: doneCardColor is drawn for items with state 0, and
     * normalCardColor for all others.
     */
    public int doneCardColor, normalCardColor;
    /**
     * Resolved only when night mode is on; otherwise they stay 0, and darkMode being false keeps
     * every branch from using them.
     */
    public int darkPrimaryColor, darkPageColor;

    public QuranPagesAdapter(ArrayList<QuranItem> items, String surahName, String suraType, int ayahCount, int suraNumber) {
        this.normalCardColor = ColorUtils.getColor(App.appContext, R.color.quran_view_card_color);
        this.doneCardColor = ColorUtils.getColor(App.appContext, R.color.quran_view_card_color_done);
        this.surahName = surahName;
        this.goldColor = ColorUtils.getColor(App.appContext, R.color.colorGold);
        this.transparentColor = ColorUtils.getColor(App.appContext, R.color.transparent);
        // Night mode is read once here, so the dark colours and the alternative gold stay fixed
        // for this adapter's lifetime.
        if (App.getInstance().nightMode) {
            this.darkPrimaryColor = ColorUtils.getColor(App.appContext, R.color.color_stats_card_0_primary);
            this.darkPageColor = ColorUtils.getColor(App.appContext, R.color.color_stats_page_0_dark);
            this.goldColor = ColorUtils.getColor(App.appContext, R.color.colorGold2);
            this.darkMode = true;
        }
        this.suraNumber = suraNumber;

        // The list reference is kept as passed, so changes the caller makes to it show up on the
        // next bind.
        this.items = items;
    }

    /**
     * Highlights the card at the given position and resets the previously highlighted one.
     */
    public static void selectItem(QuranPagesAdapter adapter, int position, QuranViewHolder verseViewHolder) {
        // Fetched before any state change; position must be a valid list index, or get throws.
        QuranItem item = adapter.items.get(position);
        int select = adapter.selectedIndex;
        // Because 0 means no selection, the header slot is never reset here; the previously
        // highlighted item goes back to state 1, which onBindViewHolder draws with the normal
        // colour.
        if (select != 0) {
            adapter.items.get(select).state = 1;
            adapter.notifyItemChanged(adapter.selectedIndex);
        }
        // State 0 is what onBindViewHolder draws with the done colour, so a later rebind of this
        // card keeps the highlight.
        item.state = 0;
        adapter.items.get(position).state = 0;
        adapter.selectedIndex = position;
        int startColor;
        int endColor;
        if(item.state == 0) {
            if (adapter.darkMode) {
                startColor = adapter.darkPrimaryColor;
                endColor = adapter.darkPageColor;
            }
            else {
                startColor = adapter.normalCardColor;
                endColor = adapter.doneCardColor;
            }

            // ArgbEvaluator blends the packed ARGB ints channel by channel; every interpolated
            // colour is passed to CardAnimationListener along with this holder, running from the
            // normal card colour to the done colour, or between the dark pair in night mode.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
            colorAnimation.addUpdateListener(new CardAnimationListener(adapter, verseViewHolder));
            colorAnimation.start();
        }
        else {
            if (adapter.darkMode) {
                verseViewHolder.ayaCard.setCardBackgroundColor(adapter.darkPrimaryColor);
            } else {
                verseViewHolder.ayaCard.setCardBackgroundColor(adapter.normalCardColor);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One slot more than the list: with 5 items the count is 6, so position 0 is the header,
        // positions 1 to 4 are verses and position 5 is the footer.
        return items.size() + 1;
    }

    /**
     * The ordinals double as view type ids, and onCreateViewHolder, onBindViewHolder and the
     * holder map them back with values()[viewType]; reordering the constants changes the ids.
     */
    enum ViewType {
        HEADER, ITEM, FOOTER, PAGE, LOADING
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ViewType.HEADER.ordinal();
        } else if (position < items.size()) {
            return ViewType.ITEM.ordinal();
        } else {
            return ViewType.FOOTER.ordinal();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // When the list uses a grid, the grid's current span lookup is handed to a new
        // AdapterSpanSizeLookup along with this adapter, and the wrapper replaces it; other layout
        // managers are left untouched.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.mSpanSizeLookup;
            gridLayoutManager.mSpanSizeLookup = new AdapterSpanSizeLookup(this, 1, gridLayoutManager, oldLookup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only builds QuranViewHolder or its subclasses.
        final QuranViewHolder verseViewHolder = (QuranViewHolder) viewHolder;
        int viewType = getItemViewType(position);

        switch (ViewType.values()[viewType]) {

            case HEADER:
                if (this.suraNumber == 1 || this.suraNumber == 9) {
                    verseViewHolder.ayaTextSecondary.setVisibility(View.GONE);
                }
                // Reads items.get(0), so the list needs at least one entry before the header can
                // bind.
                currentItem = items.get(position);
                // The header text is an Arabic prefix followed by the surah name passed to the
                // constructor.
                final String headerText = "سورة " + this.surahName;
                verseViewHolder.suraNameText.setText(headerText);
                if (darkMode) {
                    verseViewHolder.headerCard.setCardBackgroundColor(darkPrimaryColor);
                } else {
                    verseViewHolder.headerCard.setCardBackgroundColor(ColorUtils.getColor(App.appContext, R.color.quran_view_card_color));
                }
                break;
            case FOOTER:
                break;
            case ITEM:
                currentItem = items.get(position);
                String ayahText = currentItem.text;
                // The verse number is shown as text in the small pinned header.
                final String ayahNumberText = currentItem.ayahNumber + "";


                // Holders are recycled, so each flag sets visibility both ways; without the GONE
                // branches, a previous verse's hizb or sajda marker would stay visible.
                if (currentItem.hizbFlag == 1) {
                    String hizbnum = currentItem.hizbNumber + "";
                    verseViewHolder.hezbText.setText(hizbnum);
                    int hizbImg;
                    // hizbType values 1 to 4 pick four different badge drawables, and any other
                    // value falls back to the first one.
                    switch (currentItem.hizbType ) {
                        case 1:
                            hizbImg = R.drawable.hizb;
                            break;
                        case 2:
                            hizbImg = R.drawable.hizb1;
                            break;
                        case 3:
                            hizbImg = R.drawable.hizb2;
                            break;
                        case 4:
                            hizbImg = R.drawable.hizb3;
                            break;
                        default:
                            hizbImg = R.drawable.hizb;
                            break;
                    }
                    verseViewHolder.hezbText.setBackgroundResource(hizbImg);
                    verseViewHolder.hezbLayout.setVisibility(View.VISIBLE);
                }
                else {
                    verseViewHolder.hezbLayout.setVisibility(View.GONE);
                }

                if (currentItem.sajdaFlag == 1) {
                    verseViewHolder.sajdaLayout.setVisibility(View.VISIBLE);
                }
                else {
                    verseViewHolder.sajdaLayout.setVisibility(View.GONE);
                }

                final int bookmark = currentItem.bookmarkFlag;

                verseViewHolder.ayaText.setText(ayahText);
                verseViewHolder.ayaText.setGravity(Gravity.RIGHT);
                verseViewHolder.pinnedHeaderText.setText(ayahNumberText);
                // Same rule that selectItem relies on: state 0 gives the done colour, and any
                // other value gives the normal colour.
                if (currentItem.state == 0) {
                    if (darkMode) {
                        verseViewHolder.ayaCard.setCardBackgroundColor(darkPageColor);
                    } else {
                        verseViewHolder.ayaCard.setCardBackgroundColor(this.doneCardColor);
                    }
                } else {
                    if (darkMode) {
                        verseViewHolder.ayaCard.setCardBackgroundColor(darkPrimaryColor);
                    } else {
                        verseViewHolder.ayaCard.setCardBackgroundColor(this.normalCardColor);
                    }
                }

                // Only bookmarkFlag 1 draws the gold line; the transparent branch clears a line
                // left over from a recycled holder.
                if (bookmark == 1) {
                    verseViewHolder.bookmarkLine.setBackgroundColor(this.goldColor);
                } else {
                    verseViewHolder.bookmarkLine.setBackgroundColor(this.transparentColor);
                }
                // Listeners are recreated on every bind and capture this position, so each one
                // stays tied to the item last bound into the holder.
                verseViewHolder.ayaCard.setOnClickListener(new AyahClickListener(this, position, verseViewHolder));
                verseViewHolder.ayaCard.setOnLongClickListener(new AyahLongClickListener(this, position, verseViewHolder));
                Animation animation;
                // The fade-in plays only for positions beyond the highest one already animated:
                // after scrolling down to 10 and back, position 5 gets no animation, since 5 is
                // not greater than 10.
                if (position > lastAnimatedPosition) {
                    animation = AnimationUtils.loadAnimation(App.appContext, R.anim.anim_fade_in);
                } else {
                    animation = AnimationUtils.loadAnimation(App.appContext, R.anim.start_from_bottom);
                }
                if (position > lastAnimatedPosition) {
                    verseViewHolder.ayaCard.startAnimation(animation);
                    lastAnimatedPosition = position;
                }
                break;
            case PAGE:
                String pageText = "صفحة " + items.get(position).pageNumber;
                verseViewHolder.pageHeaderText.setText(pageText);
                break;
            case LOADING:
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuranViewHolder quranViewHolder = null;
        switch (ViewType.values()[viewType]) {
            case HEADER:
                View headerView = ViewInflater.inflate(parent, R.layout.list_item_quran_herader_new, parent, false);
                // Header and verse holders are subclasses built with this adapter, while the
                // footer and page holders use the base class directly.
                quranViewHolder = new HeaderViewHolder(this, headerView, viewType);
                break;
            case FOOTER:
                View footerView = ViewInflater.inflate(parent, R.layout.list_item_card_footer, parent, false);
                quranViewHolder = new QuranViewHolder(footerView, viewType);
                break;
            case ITEM:
                View ayahView = ViewInflater.inflate(parent, R.layout.list_item_card_quran_ayah_new, parent, false);
                quranViewHolder = new AyahViewHolder(this, ayahView, viewType);
                break;
            case PAGE: //not called
                View pageView = ViewInflater.inflate(parent, R.layout.list_item_card_quran_page, parent, false);
                quranViewHolder = new QuranViewHolder(pageView, viewType);
                break;
            case LOADING:
                break;
        }
        return quranViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Hands the holder, this adapter and 1 to ViewHolderAttachHandler; the cast relies on the
        // same holder class as onBindViewHolder.
        ViewHolderAttachHandler.onAttached((QuranViewHolder) holder, this, 1);
    }

    /**
     * Holds view references for every row kind, but the constructor sets only those for the
     * holder's own view type and leaves the rest null, so callers must read only the fields that
     * match the row.
     */
    public class QuranViewHolder extends RecyclerView.ViewHolder {
        public TextView ayaText, suraNameText, pinnedHeaderText, ayaTextSecondary, pageHeaderText, hezbText;
        public CardView headerCard, ayaCard;
        public RelativeLayout bookmarkLine;
        public RelativeLayout hezbLayout, sajdaLayout;

        public QuranViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (ViewType.values()[viewType]) {
                case HEADER:
                    suraNameText = itemView.findViewById(R.id.tv_suraname);
                    // The header's secondary text uses the same tv_AyaText id as the verse
                    // layout's main text.
                    ayaTextSecondary = itemView.findViewById(R.id.tv_AyaText);
                    headerCard = itemView.findViewById(R.id.card_view);
                    break;
                case FOOTER:
                    break;
                case ITEM:
                    ayaText = itemView.findViewById(R.id.tv_AyaText);
                    pinnedHeaderText = itemView.findViewById(R.id.tv_small_pinned_header);
                    ayaCard = itemView.findViewById(R.id.card_view);
                    bookmarkLine = itemView.findViewById(R.id.bookmark_line);
                    hezbText = itemView.findViewById(R.id.tv_hezb);
                    hezbLayout = itemView.findViewById(R.id.rlhezb);
                    sajdaLayout = itemView.findViewById(R.id.rlsajda);
                    break;
                case PAGE:
                    pageHeaderText = itemView.findViewById(R.id.tv_page);
                    break;
                case LOADING:
                    break;
            }
        }

    }
}
