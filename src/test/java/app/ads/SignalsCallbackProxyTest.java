/*
 * Checks that the proxy returns the binder it wraps and that its new parcels start with the
 * ISignalsCallback interface token. It also checks that AdSignalsMarker is a subtype of
 * BaseMarker.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalsCallbackProxyTest {
    @Test
    public void proxyCarriesItsDescriptor() {
        Binder binder = new Binder();
        SignalsCallbackProxy proxy = new SignalsCallbackProxy(binder);
        assertSame(binder, proxy.asBinder());
        Parcel parcel = proxy.newParcel();
        parcel.setDataPosition(0);
        parcel.enforceInterface("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
        assertTrue(BaseMarker.class.isAssignableFrom(AdSignalsMarker.class));
    }
}
