// Stand-in: ExoPlayer 2.x ExoPlaybackException (shrunk name), a checked exception.
package pb;

public class o_2 extends Exception {
}
