/*
 * Stand-in for the Play services ads interscroller-ad proxy: the remote binder behind that interface.
 */
package unnamed;

import android.os.IBinder;

public final class MediationInterscrollerAdProxy extends BinderProxyBase implements IMediationInterscrollerAd {
    public MediationInterscrollerAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }
}
