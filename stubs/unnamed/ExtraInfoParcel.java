/*
 * Stand-in for a Play services ads safe-parcelable holding extra request info: its fields are not used, so its
 * CREATOR steps over the body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtraInfoParcel {
    public static final Parcelable.Creator<ExtraInfoParcel> CREATOR = new Parcelable.Creator<ExtraInfoParcel>() {
        @Override
        public ExtraInfoParcel createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            return new ExtraInfoParcel();
        }

        @Override
        public ExtraInfoParcel[] newArray(int size) {
            return new ExtraInfoParcel[size];
        }
    };
}
