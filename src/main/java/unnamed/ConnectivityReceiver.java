/*
 * Turns each connectivity broadcast into an integer type code and reports it to the owner through
 * ConnectivityCallback.notifyType. The code comes from the active network's type and, for mobile
 * networks, its subtype. On API 29 and later a code of 5 is not reported here; a SignalListener is
 * briefly registered instead, and 5 is reported only if getting the telephony service or
 * registering fails.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Objects;

/**
 * A receiver for connectivity events.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Receives every reported code and is also passed to each SignalListener this receiver
     * creates.
     */
    public final ConnectivityCallback owner;

    /**
     * Constructs a new connectivity receiver for the given owner.
     *
     * @param owner the owner
     */
    public ConnectivityReceiver(ConnectivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null result here is turned into code 0 by getNetworkType.
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        int type = getNetworkType(connectivity);

        // On API 29+ type 5 is refined by a short phone state listener.
        if (Platform.sdkInt >= Build.VERSION_CODES.Q && type == 5) {
            listenCellularState(context);
        } else {
            ConnectivityCallback.notifyType(owner, type);
        }
    }

    /**
     * Registers for service state changes below API 31 and display info changes from 31, then
     * unregisters at once with LISTEN_NONE.
     */
    private void listenCellularState(Context context) {
        TelephonyManager manager;
        try {
            manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (RuntimeException e) {
            ConnectivityCallback.notifyType(owner, 5);
            return;
        }
        // A null service throws here, outside both try blocks, so nothing is reported for that
        // broadcast.
        Objects.requireNonNull(manager);

        try {
            SignalListener listener = new SignalListener(owner);
            if (Platform.sdkInt < Build.VERSION_CODES.S) {
                //noinspection deprecation
                manager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
            } else {
                //noinspection deprecation
                manager.listen(listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
            }
            manager.listen(listener, PhoneStateListener.LISTEN_NONE);
        } catch (RuntimeException e) {
            // Any runtime failure while creating or registering the listener falls back to
            // reporting 5.
            ConnectivityCallback.notifyType(owner, 5);
        }
    }

    /**
     * Maps the active network to the type code handed to the owner.
     */
    private int getNetworkType(ConnectivityManager manager) {
        // No connectivity service gives 0, the same code as a SecurityException when reading the
        // active network.
        if (manager == null) {
            return 0;
        }

        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }

        // No active network, or one that is not connected, gives 1 before the type is examined.
        if (info == null || !info.isConnected()) {
            return 1;
        }

        // Wi-Fi gives 2, WiMAX 5, Ethernet 7 and any unlisted type 8; the three mobile types go on
        // to the subtype switch.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_WIMAX:
                return 5;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                // GPRS and EDGE give 3, the thirteen subtypes listed next give 4, LTE gives 5,
                // IWLAN gives 2 like Wi-Fi, and unknown subtypes give 6; for example TYPE_MOBILE
                // with HSPA gives 4.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return 4;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 5;
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        return 2;
                    // NR gives 9 only from API 29; below that it gives 0.
                    case TelephonyManager.NETWORK_TYPE_NR:
                        if (Platform.sdkInt >= Build.VERSION_CODES.Q) {
                            return 9;
                        }
                        return 0;
                    default:
                        return 6;
                }
            default:
                return 8;
        }
    }
}
