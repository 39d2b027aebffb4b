// Stand-in for an ads SDK ad-request listener.
package app.ads;

public interface RequestListener {
    void onRequest(com.google.android.gms.internal.ads.g1_2 request);
}
