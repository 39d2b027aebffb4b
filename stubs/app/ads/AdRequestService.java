// Stand-in for the ads SDK's IAdRequestService binder interface.
package app.ads;

import com.google.android.gms.internal.ads.g1_2;

public interface AdRequestService {
    void fetchAdRequest(g1_2 request, RequestCallback callback);

    void loadAdRequest(g1_2 request, RequestCallback callback);

    void reportRequestError(String str, RequestCallback callback);

    void sendAdRequest(g1_2 request, RequestCallback callback);
}
