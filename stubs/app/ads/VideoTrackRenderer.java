// Stand-in for the ads player's video renderer (an ExoPlayer MediaCodecVideoRenderer copy): what it
// is built with.
package app.ads;

import android.content.Context;
import android.os.Handler;

public final class VideoTrackRenderer implements MediaRenderer {
    public final Context context;
    public final AdapterFactory factory;
    public final CodecSelector selector;
    public final Handler handler;
    public final VideoEventListener listener;

    public VideoTrackRenderer(Context context, AdapterFactory factory, CodecSelector selector, Handler handler, VideoEventListener listener) {
        this.context = context;
        this.factory = factory;
        this.selector = selector;
        this.handler = handler;
        this.listener = listener;
    }
}
