/* Stand-in for the Play services ads video view; ads show nothing here, so events it sends go nowhere. */
package unnamed;

public class AdVideoView {
    public static int STATE;

    public void sendEvent(String name, String... params) {
    }
}
