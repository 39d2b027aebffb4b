// Stand-in: CaptureManager's barcode callback (shrunk name); this$0 = the capture manager.
package com.journeyapps.barcodescanner;

public class a_2$a {
    public a_2 this$0;
}
