/*
 * Stand-in for a Play services ads safe-parcelable holding an ad request: its fields are not used, so its
 * CREATOR steps over the body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcel {
    public static final Parcelable.Creator<RequestParcel> CREATOR = new Parcelable.Creator<RequestParcel>() {
        @Override
        public RequestParcel createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            return new RequestParcel();
        }

        @Override
        public RequestParcel[] newArray(int size) {
            return new RequestParcel[size];
        }
    };
}
