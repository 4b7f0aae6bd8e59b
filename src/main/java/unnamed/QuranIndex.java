package unnamed;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

/* Opens a sura in the reader from the index rows, and holds the bundled fallback suras. */
public final class QuranIndex {
    /** String-array ids of the suras the reader shows without the database: 0 Al-Mulk, 1 Al-Kahf. */
    public static final int[] suraStarts = {R.array.quran_sura_mulk, R.array.quran_sura_kahf};

    /** Saves the sura the reader loads (and the verse to scroll to when aya > 1), then opens it. */
    public static void openSura(View view, int sora, int aya) {
        QuranDatabaseHelper helper = open(view.getContext());
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT aya, type, title FROM titles WHERE sora = ?",
                new String[]{String.valueOf(sora)});
        try {
            if (!cursor.moveToFirst()) return;
            App.prefs.putInt("QURAN_SURA_NUMBER", sora);
            App.prefs.putInt("QURAN_SURA_NOMOFAYAT", cursor.getInt(0));
            App.prefs.putString("QURAN_SURA_TYPE", cursor.getString(1));
            App.prefs.putString("QURAN_SURA_NAME", cursor.getString(2));
        } finally {
            cursor.close();
            helper.close();
        }
        if (aya > 1) {
            App.prefs.putInt("QURAN_CHECK_GOTO_AYA", 1);
            App.prefs.putInt("QURAN_GOTO_AYA", aya);
        }
        Navigation.findNavController(view).navigate(R.id.nav_quran_reader);
    }

    public static String suraTitle(Context context, int sora) {
        QuranDatabaseHelper helper = open(context);
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT title FROM titles WHERE sora = ?", new String[]{String.valueOf(sora)});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
            helper.close();
        }
    }

    /** Sets an ayah's bookmark column to 1 or 0. */
    public static void setBookmark(Context context, int quranAyaId, int bookmark) {
        QuranDatabaseHelper helper = open(context);
        helper.getWritableDatabase().execSQL("UPDATE ayah SET bookmark = ? WHERE quran_aya_id = ?", new Object[]{bookmark, quranAyaId});
        helper.close();
    }

    /** Opens the database the way the Quran screens do, copying it from the assets on first use. */
    static QuranDatabaseHelper open(Context context) {
        QuranDatabaseHelper helper = new QuranDatabaseHelper(context);
        helper.openDataBase();
        helper.close();
        return helper;
    }
}
