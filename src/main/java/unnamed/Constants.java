package unnamed;

import ammanify.apps.auto_athkar.R;

/* The app's fixed tables (home card colours and pictures, athkar data, sounds) and preference keys. */
public final class Constants {
    public static final int[] HOME_COLORS_START = {R.color.home_start_0, R.color.home_start_1, R.color.home_start_2};
    public static final int[] HOME_COLORS_END = {R.color.home_end_0, R.color.home_end_1, R.color.home_end_2};
    // Start and end colour of a home card.
    public static final int[] ITEM_COLORS = {R.color.item_start, R.color.item_end};
    // One picture and one icon per entry of array_home, in its order.
    public static final int[] ITEM_IMAGES = {R.drawable.img_home_quran, R.drawable.img_home_athkary, R.drawable.img_home_athkar,
            R.drawable.img_home_settings, R.drawable.img_home_masbaha, R.drawable.img_home_names, R.drawable.img_home_smart_masbaha,
            R.drawable.img_home_calendar, R.drawable.img_home_hijri, R.drawable.img_home_messages, R.drawable.img_home_sera,
            R.drawable.img_home_your_list};
    public static final int[] ITEM_ICONS = {R.drawable.ic_home_quran, R.drawable.ic_home_athkary, R.drawable.ic_home_athkar,
            R.drawable.ic_home_settings, R.drawable.ic_home_masbaha, R.drawable.ic_home_names, R.drawable.ic_home_smart_masbaha,
            R.drawable.ic_home_calendar, R.drawable.ic_home_hijri, R.drawable.ic_home_messages, R.drawable.ic_home_sera,
            R.drawable.ic_home_your_list};
    public static final int MASBAHA_IMAGE = R.drawable.img_masbaha;

    // Per category of array_athkar_home: its texts' string array, each text's repeat count, its icon.
    public static final int[] ATHKAR_TITLES = {R.array.athkar_sabah, R.array.athkar_wake, R.array.athkar_nawm, R.array.athkar_masa, R.array.athkar_salah};
    public static final int[][] ATHKAR_COUNTS = {{1, 1, 3, 100}, {1, 1}, {1, 33, 33, 34}, {1, 1, 3}, {3, 1, 33, 33, 33}};
    public static final int[] ICONS = {R.drawable.img_sabah, R.drawable.ic_athkar_wake, R.drawable.img_nawm, R.drawable.img_masa2, R.drawable.ic_athkar_salah};
    // Built-in and user-made masbaha entries; the view type of a built-in athkar card.
    public static final int DEFAULT_TYPE = 0, CUSTOM_TYPE = 1, VIEW_TYPE = 1;

    public static final int[] AUDIO_THIKR_ARRAY = {R.raw.a, R.raw.aas, R.raw.aam, R.raw.aan, R.raw.asm, R.raw.ask};

    // MainActivity keeps the athkar text size under this name between 16 and 60 (24 when none is stored).
    public static final String TEXT_SIZE_KEY = "ATHKAR_TEXT_SIZE_KEY";
    // The user's athkar groups.
    public static final String ADDED_ITEMS_KEY = "USER_ATHKAR_GROUPS_KEY";
    // The user's own masbaha entries.
    public static final String ATHKAR_KEY = "MASBAHA_CUSTOM_ITEMS_KEY";
    // The user's own auto-athkar texts.
    public static final String USER_ATHKAR = "USER_ATHKAR";
}
