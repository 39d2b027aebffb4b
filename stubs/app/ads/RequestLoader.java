// Stand-in for an ads SDK ad-request loader.
package app.ads;

public interface RequestLoader {
    AsyncResult fetch(com.google.android.gms.internal.ads.g1_2 request);
}
