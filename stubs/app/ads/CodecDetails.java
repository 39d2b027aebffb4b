// Stand-in for the ads player's codec description (an ExoPlayer MediaCodecInfo copy).
package app.ads;

public final class CodecDetails {
}
