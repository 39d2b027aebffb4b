// Stand-in for the ads player's playback state (an ExoPlayer PlaybackInfo copy).
package app.ads;

public final class TrackedState {
}
