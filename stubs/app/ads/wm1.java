// Stand-in: zxing-android-embedded's RawImageData (shrunk name): a = data, b = width, c = height.
package app.ads;

public final class wm1 {
    public byte[] a;
    public int b;
    public int c;
}
