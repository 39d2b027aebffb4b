// Stand-in: ExoPlayer 2.x ExoPlayerImplInternal (shrunk name); b = deliverMessage.
package pb;

public interface d0_2 {
    void b(c1_2 message) throws o_2;
}
