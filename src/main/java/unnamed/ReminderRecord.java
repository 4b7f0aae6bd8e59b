/*
 * One saved reminder: date "d/M/yyyy", time "H:mm", repeating/enabled "true"/"false",
 * repeatType Minute/Hour/Day/Week/Month with repeatValue as a count, type the alarm type code.
 */
package unnamed;

public class ReminderRecord {

    public int id;
    public int type;
    public String title, date, time, repeating, repeatValue, repeatType, enabled;
}
