/*
 * Stand-in for the Play services ads interscroller-ad interface; only the binder is used.
 */
package unnamed;

import android.os.IInterface;

public interface IMediationInterscrollerAd extends IInterface {
}
