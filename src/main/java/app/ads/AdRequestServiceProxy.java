/*
 * Client-side binder proxy for the IAdRequestService interface. Each call gets a parcel from the
 * RemoteProxy base, writes its arguments in a fixed order and sends it with its own transaction
 * code.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class AdRequestServiceProxy extends RemoteProxy implements AdRequestService {
    public AdRequestServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.request.IAdRequestService", 0);
    }

    @Override
    public final void fetchAdRequest(com.google.android.gms.internal.ads.g1_2 request, RequestCallback callback) {
        // The request is written before the callback binder. The receiving side must read them in
        // this same order, so swapping the two writes would break decoding there.
        Parcel parcel = newParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, callback);
        // Code 4 selects fetchAdRequest, 5 sendAdRequest, 6 loadAdRequest and 7
        // reportRequestError. Each code must stay tied to its method.
        send(4, parcel);
    }

    @Override
    public final void loadAdRequest(com.google.android.gms.internal.ads.g1_2 request, RequestCallback callback) {
        Parcel parcel = newParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, callback);
        send(6, parcel);
    }

    @Override
    public final void reportRequestError(String str, RequestCallback callback) {
        Parcel parcel = newParcel();
        parcel.writeString(str);
        ParcelHelper.writeBinder(parcel, callback);
        send(7, parcel);
    }

    @Override
    public final void sendAdRequest(com.google.android.gms.internal.ads.g1_2 request, RequestCallback callback) {
        Parcel parcel = newParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeBinder(parcel, callback);
        send(5, parcel);
    }
}
