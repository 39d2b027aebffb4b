// Stand-in for the ads player's (shrunk name) audio sink builder (an ExoPlayer
// DefaultAudioSink.Builder copy): capabilities v and processor chain x.
package com.google.android.gms.internal.ads;

import app.ads.AudioSupport;
import app.ads.ValueHolder;

public final class b1_2 {
    public final int mode;
    public AudioSupport v;
    public ValueHolder x;

    public b1_2(int mode) {
        this.mode = mode;
    }
}
