// Stand-in for the ads player's audio sink (an ExoPlayer DefaultAudioSink copy), built from its
// builder.
package app.ads;

import com.google.android.gms.internal.ads.b1_2;

public final class AudioOutput {
    public final b1_2 config;

    public AudioOutput(b1_2 config) {
        this.config = config;
    }
}
