/*
 * Builds a SafeParcelable-format parcel by hand. Checks that the creator reads field 2 as the
 * config and field 3 as the string value.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParcelCreatorTest {
    @Test
    public void readsConfigAndStringSkippingOtherFields() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, new client.ConfigParcel("cfg"), 0, false);
        // Field 4 is written between the two, out of ascending order, so the creator has to skip
        // unknown field ids and cannot rely on field order.
        SafeParcelWriter.writeInt(parcel, 4, 9);
        SafeParcelWriter.writeString(parcel, 3, "response", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Writing left the position at the end, so the parcel is rewound before it is read.
        parcel.setDataPosition(0);
        ResponseParcel response = (ResponseParcel) new ResponseParcelCreator().createFromParcel(parcel);
        assertEquals("cfg", response.config.name);
        assertEquals("response", response.value);
    }
}
