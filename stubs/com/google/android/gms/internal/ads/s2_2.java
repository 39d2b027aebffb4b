// Stand-in for the ads SDK's (shrunk name) SDK-event listener set.
package com.google.android.gms.internal.ads;

public final class s2_2 {
}
