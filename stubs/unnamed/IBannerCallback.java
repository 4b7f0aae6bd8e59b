/*
 * Stand-in for the Play services ads banner-load callback interface: errors arrive as an Event.
 */
package unnamed;

import android.os.IInterface;

public interface IBannerCallback extends IInterface {
    void dispatch(Event event);
}
