// Stand-in for the ads SDK's (shrunk name) assertions: o is checkArgument.
package com.google.android.gms.internal.ads;

public final class k2_2 {
    public static void o(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
