/*
 * Stand-in for a Play services ads safe-parcelable holding an ad size: its fields are not used, so its
 * CREATOR steps over the body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizeParcel {
    public static final Parcelable.Creator<SizeParcel> CREATOR = new Parcelable.Creator<SizeParcel>() {
        @Override
        public SizeParcel createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            return new SizeParcel();
        }

        @Override
        public SizeParcel[] newArray(int size) {
            return new SizeParcel[size];
        }
    };
}
