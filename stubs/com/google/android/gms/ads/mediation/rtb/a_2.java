// Stand-in for an ads SDK (shrunk name) mediation interface; TaskDispatcher implements it.
package com.google.android.gms.ads.mediation.rtb;

public interface a_2 {
}
