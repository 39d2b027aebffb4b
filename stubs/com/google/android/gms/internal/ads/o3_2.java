// Stand-in for the ads SDK's (shrunk name) ad-request service.
package com.google.android.gms.internal.ads;

public interface o3_2 {
    app.ads.AsyncResult i4(String request);
}
