/*
 * Stand-in for the Play services parcel helper: writes an interface as its binder (null stays null).
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeStrongInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
