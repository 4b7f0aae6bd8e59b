// Stand-in for a media library's phone state listener: reports 10 for 5G-NSA display info, else 5.
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;

public final class SignalListener extends PhoneStateListener {
    public final ConnectivityCallback owner;

    public SignalListener(ConnectivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceStateChanged(ServiceState state) {
        // The service state is ignored here, so this always reports 5, while the library's
        // listener reads it for 5G-NSA and may report 10.
        ConnectivityCallback.notifyType(owner, 5);
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int overrideType = info.getOverrideNetworkType();
        ConnectivityCallback.notifyType(owner, overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ? 10 : 5);
    }
}
