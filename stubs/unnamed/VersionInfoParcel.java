/*
 * Stand-in for a Play services ads safe-parcelable holding SDK version info: its fields are not used, so its
 * CREATOR steps over the body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfoParcel {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new Parcelable.Creator<VersionInfoParcel>() {
        @Override
        public VersionInfoParcel createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            return new VersionInfoParcel();
        }

        @Override
        public VersionInfoParcel[] newArray(int size) {
            return new VersionInfoParcel[size];
        }
    };
}
