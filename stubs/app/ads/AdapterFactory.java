// Stand-in for the ads player's codec adapter factory (an ExoPlayer MediaCodecAdapter.Factory copy).
package app.ads;

public final class AdapterFactory {
    public static final AdapterFactory standard = new AdapterFactory();
}
