// Stand-in: zxing-android-embedded's SourceData (shrunk name): a = data, b = imageFormat,
// c = rotation.
package pj;

import app.ads.wm1;

public final class o_2 {
    public wm1 a;
    public int b;
    public int c;
}
