/* Stand-in for the Play services ads signal message that a flag task fills: one flag value. */
package unnamed;

public class FlagMessage {
    public int flagValue;

    public static void setFlagValue(FlagMessage message, int value) {
        message.flagValue = value;
    }
}
