// Stand-in for an ads SDK (shrunk name) holder of the pending results l.
package com.google.android.gms.internal.ads;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import app.ads.AsyncResult;

public final class i1_2 {
    public static final Collection<AsyncResult> l = Collections.synchronizedSet(new HashSet<>());
}
