/*
 * Callbacks from FloatingWindowManager to the service that owns the floating windows: a window
 * was dropped (on the trash or elsewhere, with its position) and a dropped-on-trash window is gone.
 */
package unnamed;

public interface FloatingViewListener {

    void onFinishDeleted();

    void onTouchFinished(boolean isFinishing, int x, int y);
}
