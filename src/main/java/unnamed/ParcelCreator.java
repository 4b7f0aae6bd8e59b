/*
 * Rebuilds a ParcelableConfig from a Parcel laid out as a run of tagged fields. readHeader gives
 * the position where the object ends. The loop then reads one int header at a time, uses its low
 * 16 bits as the field id, and hands the header to a ParcelReader helper that reads the matching
 * value type. Ids with no case are skipped, and fields never seen keep their zero, false or null
 * defaults. After the loop, ensureAtEnd checks the position against the end, and all collected
 * values go to the ParcelableConfig constructor in one call.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Consumes the object header and returns the data position where its fields stop;
        // everything between the current position and this bound belongs to this object.
        int end = ParcelReader.readHeader(parcel);
        // Each local starts at its type's default, which is what the constructor receives when the
        // parcel lacks that field.
        long longField25 = 0L;
        long longField31 = 0L;
        int intField1 = 0;
        Bundle bundleField2 = null;
        RequestParcel requestField3 = null;
        SizeParcel sizeField4 = null;
        String stringField5 = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        VersionInfoParcel versionInfoField11 = null;
        Bundle bundleField12 = null;
        int intField13 = 0;
        ArrayList<String> listField14 = null;
        Bundle bundleField15 = null;
        boolean flagField16 = false;
        int intField18 = 0;
        int intField19 = 0;
        float floatField20 = 0.0f;
        String stringField21 = null;
        String stringField26 = null;
        ArrayList<String> listField27 = null;
        String stringField28 = null;
        OptionsParcel optionsField29 = null;
        ArrayList<String> listField30 = null;
        String stringField33 = null;
        float floatField34 = 0.0f;
        boolean flagField40 = false;
        int intField35 = 0;
        int intField36 = 0;
        boolean flagField37 = false;
        String stringField39 = null;
        String stringField41 = null;
        boolean flagField42 = false;
        int intField43 = 0;
        Bundle bundleField44 = null;
        String stringField45 = null;
        CapabilitiesParcel capabilitiesField46 = null;
        boolean flagField47 = false;
        Bundle bundleField48 = null;
        String stringField49 = null;
        String stringField50 = null;
        String stringField51 = null;
        boolean flagField52 = false;
        ArrayList<Integer> intListField53 = null;
        String stringField54 = null;
        ArrayList<String> listField55 = null;
        int intField56 = 0;
        boolean flagField57 = false;
        boolean flagField58 = false;
        boolean flagField59 = false;
        ArrayList<String> listField60 = null;
        String stringField61 = null;
        ExtraInfoParcel extraInfoField63 = null;
        String stringField64 = null;
        Bundle bundleField65 = null;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            // Each loop step starts with one int header, and the helper called for it consumes the
            // field body, so the next step begins at the following header.
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits: a header of 0x00100005 switches on 5 and
            // is read as a string.
            switch ((char) header) {
                case 1:
                    intField1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    bundleField2 = ParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    // Each nested type's CREATOR is passed so the helper can build that object
                    // from the parcel.
                    requestField3 = ParcelReader.createParcelable(parcel, header, RequestParcel.CREATOR);
                    break;
                case 4:
                    sizeField4 = ParcelReader.createParcelable(parcel, header, SizeParcel.CREATOR);
                    break;
                case 5:
                    stringField5 = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    applicationInfo = ParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = ParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    stringField8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    stringField9 = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    stringField10 = ParcelReader.createString(parcel, header);
                    break;
                case 11:
                    versionInfoField11 = ParcelReader.createParcelable(parcel, header, VersionInfoParcel.CREATOR);
                    break;
                case 12:
                    bundleField12 = ParcelReader.createBundle(parcel, header);
                    break;
                case 13:
                    intField13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    listField14 = ParcelReader.createStringList(parcel, header);
                    break;
                case 15:
                    bundleField15 = ParcelReader.createBundle(parcel, header);
                    break;
                case 16:
                    flagField16 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    intField18 = ParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    intField19 = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    floatField20 = ParcelReader.readFloat(parcel, header);
                    break;
                case 21:
                    stringField21 = ParcelReader.createString(parcel, header);
                    break;
                case 25:
                    longField25 = ParcelReader.readLong(parcel, header);
                    break;
                case 26:
                    stringField26 = ParcelReader.createString(parcel, header);
                    break;
                case 27:
                    listField27 = ParcelReader.createStringList(parcel, header);
                    break;
                case 28:
                    stringField28 = ParcelReader.createString(parcel, header);
                    break;
                case 29:
                    optionsField29 = ParcelReader.createParcelable(parcel, header, OptionsParcel.CREATOR);
                    break;
                case 30:
                    listField30 = ParcelReader.createStringList(parcel, header);
                    break;
                case 31:
                    longField31 = ParcelReader.readLong(parcel, header);
                    break;
                case 33:
                    stringField33 = ParcelReader.createString(parcel, header);
                    break;
                case 34:
                    floatField34 = ParcelReader.readFloat(parcel, header);
                    break;
                case 35:
                    intField35 = ParcelReader.readInt(parcel, header);
                    break;
                case 36:
                    intField36 = ParcelReader.readInt(parcel, header);
                    break;
                case 37:
                    flagField37 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    stringField39 = ParcelReader.createString(parcel, header);
                    break;
                case 40:
                    flagField40 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 41:
                    stringField41 = ParcelReader.createString(parcel, header);
                    break;
                case 42:
                    flagField42 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 43:
                    intField43 = ParcelReader.readInt(parcel, header);
                    break;
                case 44:
                    bundleField44 = ParcelReader.createBundle(parcel, header);
                    break;
                case 45:
                    stringField45 = ParcelReader.createString(parcel, header);
                    break;
                case 46:
                    capabilitiesField46 = ParcelReader.createParcelable(parcel, header, CapabilitiesParcel.CREATOR);
                    break;
                case 47:
                    flagField47 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 48:
                    bundleField48 = ParcelReader.createBundle(parcel, header);
                    break;
                case 49:
                    stringField49 = ParcelReader.createString(parcel, header);
                    break;
                case 50:
                    stringField50 = ParcelReader.createString(parcel, header);
                    break;
                case 51:
                    stringField51 = ParcelReader.createString(parcel, header);
                    break;
                case 52:
                    flagField52 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 53:
                    // Integer lists are decoded inline: readSize gives the payload length in
                    // bytes, and the start position is saved so the cursor can be moved past the
                    // payload afterwards.
                    int size = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    // A zero-length payload yields a null list rather than an empty one.
                    if (size == 0) {
                        intListField53 = null;
                        break;
                    } else {
                        intListField53 = new ArrayList<>();
                        // The payload starts with an element count followed by that many ints; for
                        // the list 7, 9 it holds 2, 7 and 9, so size is 12 bytes.
                        int count = parcel.readInt();
                        for (int index = 0; index < count; index++) {
                            intListField53.add(Integer.valueOf(parcel.readInt()));
                        }
                        // Jumping to start + size puts the cursor on the next field header even if
                        // the count and the payload length disagree.
                        parcel.setDataPosition(dataPosition + size);
                        break;
                    }
                case 54:
                    stringField54 = ParcelReader.createString(parcel, header);
                    break;
                case 55:
                    listField55 = ParcelReader.createStringList(parcel, header);
                    break;
                case 56:
                    intField56 = ParcelReader.readInt(parcel, header);
                    break;
                case 57:
                    flagField57 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 58:
                    flagField58 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 59:
                    flagField59 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 60:
                    listField60 = ParcelReader.createStringList(parcel, header);
                    break;
                case 61:
                    stringField61 = ParcelReader.createString(parcel, header);
                    break;
                case 63:
                    extraInfoField63 = ParcelReader.createParcelable(parcel, header, ExtraInfoParcel.CREATOR);
                    break;
                case 64:
                    stringField64 = ParcelReader.createString(parcel, header);
                    break;
                case 65:
                    bundleField65 = ParcelReader.createBundle(parcel, header);
                    break;
                // Ids with no case here (17, 22 to 24, 32, 38, 62 and any above 65) are stepped
                // over, so fields this reader does not know do not stop the read.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the cursor sits exactly at end once the loop finishes; what happens on a
        // mismatch is up to ParcelReader.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's parameter order, not id order: flagField40 comes
        // right after floatField34 and before intField35, so any new field must be placed to match
        // ParcelableConfig's parameter list.
        return new ParcelableConfig(intField1, bundleField2, requestField3, sizeField4, stringField5, applicationInfo, packageInfo, stringField8, stringField9, stringField10, versionInfoField11, bundleField12, intField13, listField14, bundleField15, flagField16, intField18, intField19, floatField20, stringField21, longField25, stringField26, listField27, stringField28, optionsField29, listField30, longField31, stringField33, floatField34, flagField40, intField35, intField36, flagField37, stringField39, stringField41, flagField42, intField43, bundleField44, stringField45, capabilitiesField46, flagField47, bundleField48, stringField49, stringField50, stringField51, flagField52, intListField53, stringField54, listField55, intField56, flagField57, flagField58, flagField59, listField60, stringField61, extraInfoField63, stringField64, bundleField65);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives the framework a typed array of the requested length, with every slot null, for
        // reading arrays of this type.
        return new ParcelableConfig[size];
    }
}
