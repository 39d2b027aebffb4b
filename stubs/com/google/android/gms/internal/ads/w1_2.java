// Stand-in for an ads SDK (shrunk name) type.
package com.google.android.gms.internal.ads;

public final class w1_2 {
}
