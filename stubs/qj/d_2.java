// Stand-in: zxing-android-embedded's CameraManager (shrunk name): a = camera, e = previewing,
// m = cameraPreviewCallback; a_2 = CameraPreviewCallback, a = its callback.
package qj;

import android.hardware.Camera;

import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public final class d_2 {
    public Camera a;
    public boolean e;
    public final a_2 m = new a_2();

    public static final class a_2 implements Camera.PreviewCallback {
        public PreviewCallback a;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            a.onPreview(new SourceData(data, size.width, size.height, camera.getParameters().getPreviewFormat(), 0));
        }
    }
}
