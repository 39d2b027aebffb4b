/*
 * Checks that each request method of the Binder proxy writes the IAdRequestService interface
 * token, its own transaction code, its argument and the callback's binder. The calls go to a local
 * Binder whose onTransact records what it reads, in order, into seen.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import com.google.android.gms.internal.ads.g1_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestServiceProxyTest {
    private final List<Object> seen = new ArrayList<>();
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the parcel does not begin with this descriptor, so a
            // proxy that writes another token fails the test.
            data.enforceInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
            seen.add(code);
            // Code 7 carries a string. The other codes carry an int followed by a g1_2 parcel, and
            // the int (1 here) and that object's B field ("b") are concatenated into "1b".
            seen.add(code == 7 ? data.readString() : data.readInt() + g1_2.CREATOR.createFromParcel(data).B);
            seen.add(data.readStrongBinder());
            return true;
        }
    };
    private final IBinder callbackBinder = new Binder();
    private final RequestCallback callback = new RequestCallback() {
        public void onResult(ParcelFileDescriptor result) {}
        public void onError(support.ErrorParcel error) {}
        public IBinder asBinder() { return callbackBinder; }
    };

    @Test
    public void eachCallTransactsItsCodeAndParcel() {
        AdRequestServiceProxy proxy = new AdRequestServiceProxy(service);
        g1_2 request = new g1_2("b", "d");
        proxy.fetchAdRequest(request, callback);
        proxy.sendAdRequest(request, callback);
        proxy.loadAdRequest(request, callback);
        proxy.reportRequestError("oops", callback);
        // Codes 4, 5 and 6 follow fetch, send and load in call order, and code 7 is
        // reportRequestError. Each transaction ends with the callback's binder.
        assertEquals(List.of(4, "1b", callbackBinder, 5, "1b", callbackBinder, 6, "1b", callbackBinder, 7, "oops", callbackBinder), seen);
    }
}
