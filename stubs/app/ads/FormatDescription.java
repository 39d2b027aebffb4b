// Stand-in for the ads player's media format (an ExoPlayer Format copy).
package app.ads;

public final class FormatDescription {
}
