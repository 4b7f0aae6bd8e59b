/*
 * Stand-in for a Play services ads safe-parcelable holding native ad options: its fields are not used, so its
 * CREATOR steps over the body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsParcel {
    public static final Parcelable.Creator<OptionsParcel> CREATOR = new Parcelable.Creator<OptionsParcel>() {
        @Override
        public OptionsParcel createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            return new OptionsParcel();
        }

        @Override
        public OptionsParcel[] newArray(int size) {
            return new OptionsParcel[size];
        }
    };
}
