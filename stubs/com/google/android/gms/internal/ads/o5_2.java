// Stand-in for the ads SDK's (shrunk name) string helper: d is isNullOrEmpty.
package com.google.android.gms.internal.ads;

public final class o5_2 {
    public static boolean d(String s) {
        return s == null || s.isEmpty();
    }
}
