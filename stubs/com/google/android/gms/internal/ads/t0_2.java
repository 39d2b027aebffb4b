// Stand-in for an ads SDK (shrunk name) task with its state h.
package com.google.android.gms.internal.ads;

public final class t0_2 {
    public int h;
}
