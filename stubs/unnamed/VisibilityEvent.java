/*
 * Stand-in for a Play services ads visibility change: whether the ad view is now visible.
 */
package unnamed;

public final class VisibilityEvent {
    public final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
