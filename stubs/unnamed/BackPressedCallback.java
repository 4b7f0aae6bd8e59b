/*
 * Stand-in for the AndroidX OnBackPressedCallback (shrunk here to unnamed.BackPressedCallback):
 * registered with HostActivity's back dispatcher, which hands a back press to the newest enabled
 * callback whose owner is still added.
 */
package unnamed;

public abstract class BackPressedCallback {

    boolean enabled;

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
