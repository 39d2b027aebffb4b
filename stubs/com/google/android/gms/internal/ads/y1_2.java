// Stand-in for an ads SDK (shrunk name) player owner holding its Context w.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class y1_2 {
    public final Context w;

    public y1_2(Context w) {
        this.w = w;
    }
}
