package unnamed;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogDate
extends Date {
    public LogDate() {
        super(System.currentTimeMillis());
    }

    // Drops the leading day-of-week token.
    @Override
    public String toString() {
        String string = super.toString();
        return string.substring(string.indexOf(' ') + 1);
    }

    public LogDate(String value) {
        int dot = value.indexOf('.');
        if (dot > 0) {
            String datePart = value.substring(0, dot);
            // The part after the dot is a fraction of a day, converted to milliseconds.
            float fractionMillis = Float.parseFloat(value.substring(dot)) * 24.0f * 60.0f * 60.0f * 1000.0f;
            Date date;
            try {
                date = new Date(datePart);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                Log.w("moon", "Error initializing time!");
                date = new Date();
                ErrorReporter.getInstance().report(illegalArgumentException);
            }
            this.setTime(date.getTime() + (long)fractionMillis);
            return;
        }
        try {
            this.setTime(new SimpleDateFormat("MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).parse(value).getTime());
        }
        catch (ParseException parseException) {
            ErrorReporter.getInstance().report(parseException);
            throw new IllegalArgumentException(value, parseException);
        }
    }
}
