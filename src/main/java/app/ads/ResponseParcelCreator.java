package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header's low 16 bits give the field id. Field 2 is the config and field 3 the
        // string; every other field is skipped.
        int end = safeparcel.ParcelReader.validateHeader(parcel);
        client.ConfigParcel config = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char) header;
            if (field == 2) {
                config = safeparcel.ParcelReader.readParcelable(parcel, header, client.ConfigParcel.CREATOR);
            } else if (field != 3) {
                safeparcel.ParcelReader.skip(parcel, header);
            } else {
                str = safeparcel.ParcelReader.readString(parcel, header);
            }
        }
        // Missing fields stay null. The reader must end exactly at the declared end.
        safeparcel.ParcelReader.ensureAtEnd(parcel, end);
        return new ResponseParcel(config, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResponseParcel[size];
    }
}
