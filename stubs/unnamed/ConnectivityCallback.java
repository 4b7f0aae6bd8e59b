// Stand-in for a media library's network type observer: keeps the last reported network type code.
package unnamed;

public class ConnectivityCallback {
    public volatile int networkType;

    public static void notifyType(ConnectivityCallback owner, int type) {
        owner.networkType = type;
    }
}
