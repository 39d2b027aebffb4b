// Stand-in: zxing-android-embedded's CameraInstance (shrunk name); c = cameraManager.
package qj;

public final class c_2 {
    public d_2 c;
}
