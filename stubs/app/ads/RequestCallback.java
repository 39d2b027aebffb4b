// Stand-in for the ads SDK's ad-request response listener (a binder interface).
package app.ads;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface RequestCallback extends IInterface {
    void onResult(ParcelFileDescriptor result) throws RemoteException;

    void onError(support.ErrorParcel error) throws RemoteException;
}
