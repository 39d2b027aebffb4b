/*
 * Reads a ResponseParcel from a safe-parcel stream. Field 2 is read as a ConfigParcel and field 3
 * as a string; every other field is skipped, so unexpected fields do not stop the read.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        client.ConfigParcel config = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. The full header
            // is still passed on, so the reader can find the field's size.
            char field = (char) header;
            if (field == 2) {
                config = SafeParcelReader.createParcelable(parcel, header, client.ConfigParcel.CREATOR);
            } else if (field != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end. A field that never appeared
        // stays null in the result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResponseParcel(config, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResponseParcel[size];
    }
}
