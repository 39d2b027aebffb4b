// Stand-in: zxing-android-embedded's CaptureManager (shrunk name): a = activity,
// d = returnBarcodeImagePath, a() = closeAndFinish.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public class a_2 {
    public Activity a;
    public boolean d;

    public void a() {
        a.finish();
    }
}
