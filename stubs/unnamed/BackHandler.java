/*
 * Stand-in for the AndroidX OnBackPressedCallback under a second shrunk name; it is the same
 * callback as BackPressedCallback.
 */
package unnamed;

public abstract class BackHandler extends BackPressedCallback {

    public BackHandler(boolean enabled) {
        super(enabled);
    }
}
