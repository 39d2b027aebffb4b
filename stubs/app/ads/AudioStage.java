// Stand-in for the ads player's audio processor (an ExoPlayer AudioProcessor copy; a type only).
package app.ads;

public final class AudioStage {
}
