/*
 * Stand-in for the Play services ads error parcelable: reads the code (field 1) and message (field 2)
 * and steps over the rest.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorParcel extends Event {
    public AdErrorParcel(int code, String message) {
        super(code, message, System.currentTimeMillis());
    }

    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        code = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        message = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AdErrorParcel(code, message);
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };
}
