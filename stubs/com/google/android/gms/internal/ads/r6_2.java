// Stand-in for an ads SDK (shrunk name) shared instance type with its value factory v.
package com.google.android.gms.internal.ads;

import app.ads.ValueFactory;

public final class r6_2 {
    public static final ValueFactory v = new ValueFactory();
}
