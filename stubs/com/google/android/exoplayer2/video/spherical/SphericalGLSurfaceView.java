// Stand-in: ExoPlayer 2.x SphericalGLSurfaceView under its shrunk field names: A = surfaceTexture,
// B = surface, u = videoSurfaceListeners; VideoSurfaceListener.B = onVideoSurfaceCreated.
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView {
    public SurfaceTexture A;
    public Surface B;
    public final CopyOnWriteArrayList<VideoSurfaceListener> u = new CopyOnWriteArrayList<>();

    public interface VideoSurfaceListener {
        void B(Surface surface);
    }
}
