// Stand-in for the ads SDK's (shrunk name) futures helper: o(value) is an immediate future.
package com.google.android.gms.internal.ads;

import app.ads.AsyncResult;

public final class u_2 {
    public static AsyncResult o(Object value) {
        return () -> value;
    }
}
