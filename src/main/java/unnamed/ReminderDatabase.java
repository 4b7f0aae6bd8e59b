/* The saved reminders, one row each in an SQLite table. */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ReminderDatabase extends SQLiteOpenHelper {

    static final String TABLE = "reminders";

    public ReminderDatabase(Context context) {
        // Version 1 of reminders.db; onCreate runs only when the file is first created.
        super(context, "reminders.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but id and type is TEXT, so date, time, repeat fields and the enabled flag
        // come back as exactly the strings that were saved. AUTOINCREMENT stops ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT,"
                + " time TEXT, repeating TEXT, repeat_value TEXT, repeat_type TEXT, enabled TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves a new reminder and gives it its id. */
    public int addReminder(ReminderRecord reminder) {
        // insertOrThrow throws an SQLException on failure instead of returning -1. The long row id
        // is narrowed to int and written back into the record.
        reminder.id = (int) getWritableDatabase().insertOrThrow(TABLE, null, values(reminder));
        return reminder.id;
    }

    /** Null when no reminder has this id. */
    public ReminderRecord getReminder(int id) {
        // id is the primary key, so at most one row matches.
        ArrayList<ReminderRecord> found = query("id = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    public ArrayList<ReminderRecord> getAll() {
        // With no selection every row is returned, in ascending id order, which is the order they
        // were added.
        return query(null, null);
    }

    public void update(ReminderRecord reminder) {
        // Matches by id and rewrites every column except id. A record whose id has no row changes
        // nothing.
        getWritableDatabase().update(TABLE, values(reminder), "id = ?", new String[]{String.valueOf(reminder.id)});
    }

    private ArrayList<ReminderRecord> query(String selection, String[] args) {
        ArrayList<ReminderRecord> list = new ArrayList<>();
        // try-with-resources closes the cursor, while the database stays open, held by the helper.
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                ReminderRecord r = new ReminderRecord();
                // Columns are looked up by name, so their order in the table doesn't matter; a
                // missing column throws IllegalArgumentException.
                r.id = c.getInt(c.getColumnIndexOrThrow("id"));
                r.title = c.getString(c.getColumnIndexOrThrow("title"));
                r.date = c.getString(c.getColumnIndexOrThrow("date"));
                r.time = c.getString(c.getColumnIndexOrThrow("time"));
                r.repeating = c.getString(c.getColumnIndexOrThrow("repeating"));
                r.repeatValue = c.getString(c.getColumnIndexOrThrow("repeat_value"));
                r.repeatType = c.getString(c.getColumnIndexOrThrow("repeat_type"));
                r.enabled = c.getString(c.getColumnIndexOrThrow("enabled"));
                r.type = c.getInt(c.getColumnIndexOrThrow("type"));
                list.add(r);
            }
        }
        return list;
    }

    private static ContentValues values(ReminderRecord r) {
        // id is left out, so inserts get a fresh id and updates never change it.
        ContentValues v = new ContentValues();
        v.put("title", r.title);
        v.put("date", r.date);
        v.put("time", r.time);
        v.put("repeating", r.repeating);
        v.put("repeat_value", r.repeatValue);
        v.put("repeat_type", r.repeatType);
        v.put("enabled", r.enabled);
        // A null string is stored as SQL NULL, and getString reads it back as null.
        v.put("type", r.type);
        return v;
    }
}
