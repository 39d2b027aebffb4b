// Stand-in for the ads player's codec selector (an ExoPlayer MediaCodecSelector copy).
package app.ads;

public final class CodecSelector {
    public static final CodecSelector standard = new CodecSelector();
}
