/*
 * Stand-in for a Play services ads view-visibility listener.
 */
package unnamed;

public interface VisibilityChangeListener {
    void onVisibilityChanged(VisibilityEvent event);
}
