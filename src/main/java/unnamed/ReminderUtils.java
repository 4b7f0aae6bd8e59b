/* Prepares joda-time for reminder date maths: its default zone follows the device's zone. */
package unnamed;

import android.content.Context;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

public class ReminderUtils {

    public static void prepare(Context context) {
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
    }
}
