// Stand-in for an ads SDK (shrunk name) app-event listener.
package com.google.android.gms.internal.ads;

public interface n2_2 {
    void c(String value);
}
