// Stand-in for an ads SDK (shrunk name) holder of the flag preferences.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public final class f0_2 {
    public final SharedPreferences e;

    public f0_2(SharedPreferences e) {
        this.e = e;
    }
}
