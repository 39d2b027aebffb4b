// Stand-in for an ads SDK (shrunk name) holder of the shared r6_2 instance y.
package com.google.android.gms.internal.ads;

public final class d7_2 {
    public static final r6_2 y = new r6_2();
}
