package unnamed;

import amman.apps.auto_athkar.App;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class QuranDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "quran_sql.db";
    private static final int DATABASE_VERSION = 50004;
    public static String databasePath = "";
    public final Context context;
    public SQLiteDatabase database;
    /** Set by onUpgrade; checkAndCopyDatabase copies the file once the helper has closed it. */
    private boolean copyPending;

    public QuranDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        databasePath = context.getApplicationInfo().dataDir + "/databases/";
        Log.d("dbtrace", "00 - DB_PATH = " + databasePath);
        this.context = context;
    }

    public final void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        String outfilename = databasePath + DATABASE_NAME;
        Log.d("dbtrace", "02 - B - outfilename = " + outfilename);
        OutputStream myOutput = new FileOutputStream(outfilename);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    @Override
    public synchronized void close() {
        if (database != null) database.close();
        super.close();
    }

    public void checkAndCopyDatabase() throws IOException {
        boolean databaseExists;
        File databaseFile = new File(App.appContext.getDatabasePath(DATABASE_NAME).getPath());
        Log.d("DBPATH", "DB Path is " + databaseFile.getPath());
        if (databaseFile.exists()) {
            databaseExists = true;
            // An older file runs onUpgrade here, which marks it for the copy below.
            this.getReadableDatabase();
            this.close();
        } else { // database doesn't exist yet.
            File dbDir = databaseFile.getParentFile();
            // now make sure the directory of where the database is supposed to be is made.
            if (!dbDir.exists()) {
                databaseFile.getParentFile().mkdirs();
                dbDir.mkdirs();
            }
            databaseExists = false;
        }
        Log.d("dbtrace", "01 - mDataBaseExist = " + databaseExists);
        if (!databaseExists || copyPending) {
            Log.d("dbtrace", "02 - Database does not exist ");
            this.getReadableDatabase();
            this.close();
            try {
                Log.d("dbtrace", "02 - A - try to copyDataBase = ");
                copyDatabaseFromAssets();
            } catch (IOException e) {
                Log.d("dbtrace", "02 - C - ErrorCopyingDataBase");
                throw new Error("ErrorCopyingDataBase");
            }
        } else {
            Log.e("DataBaseHelper", "database found");
        }
    }

    public void openDataBase() {
        String path = databasePath + DATABASE_NAME;
        Log.d("dbtrace", "03 - openDataBase : mPath = " + path);
        try {
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.CREATE_IF_NECESSARY);
            Log.d("dbtrace", "03 - A SQLiteDatabase.openDatabase done successfully");
        } catch (SQLException e) {
            Log.d("dbtrace", "03 - A SQLiteDatabase.openDatabase Error: " + e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, DATABASE_VERSION);
        Log.d("dbtrace", "04 - onCreate Called");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("dbtrace", "05 - onUpgrade Called");
        // The file is open here, so it is only marked; checkAndCopyDatabase copies it once closed.
        if (oldVersion < DATABASE_VERSION) {
            copyPending = true;
            Log.d("dbtrace", "05 - oldVersion (" + oldVersion + ") < DATABASE_VERSION  (" + DATABASE_VERSION + ")");
            Log.e("DataBaseHelper", "createDatabase database upgraded from " + oldVersion + "" + newVersion);
        }
    }
}
