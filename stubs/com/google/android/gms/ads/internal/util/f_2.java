// Stand-in for the ads SDK's (shrunk name) utilities: i is the main-thread handler.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
}
