// Stand-in for the ads player's audio capabilities (an ExoPlayer AudioCapabilities copy).
package app.ads;

public final class AudioSupport {
    public static final AudioSupport standard = new AudioSupport();
}
