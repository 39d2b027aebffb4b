// Stand-in for the ads player's renderer (an ExoPlayer Renderer copy).
package app.ads;

public interface MediaRenderer {
}
