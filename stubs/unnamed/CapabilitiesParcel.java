/*
 * Stand-in for a Play services ads safe-parcelable holding device capabilities: its fields are not used, so its
 * CREATOR steps over the body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CapabilitiesParcel {
    public static final Parcelable.Creator<CapabilitiesParcel> CREATOR = new Parcelable.Creator<CapabilitiesParcel>() {
        @Override
        public CapabilitiesParcel createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            return new CapabilitiesParcel();
        }

        @Override
        public CapabilitiesParcel[] newArray(int size) {
            return new CapabilitiesParcel[size];
        }
    };
}
