/* Base class of the app's alarm receiver. */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
}
