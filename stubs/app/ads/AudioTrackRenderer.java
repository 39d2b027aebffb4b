// Stand-in for the ads player's audio renderer (an ExoPlayer MediaCodecAudioRenderer copy): what it
// is built with.
package app.ads;

import android.content.Context;
import android.os.Handler;

public final class AudioTrackRenderer implements MediaRenderer {
    public final Context context;
    public final AdapterFactory factory;
    public final CodecSelector selector;
    public final Handler handler;
    public final AudioEventListener listener;
    public final AudioOutput output;

    public AudioTrackRenderer(Context context, AdapterFactory factory, CodecSelector selector, Handler handler, AudioEventListener listener, AudioOutput output) {
        this.context = context;
        this.factory = factory;
        this.selector = selector;
        this.handler = handler;
        this.listener = listener;
        this.output = output;
    }
}
