// Stand-in: ExoPlayer 2.x VideoRendererEventListener (shrunk name): g = onVideoDecoderReleased;
// a_2 = its EventDispatcher, b = listener.
package hd;

public interface o_2 {
    void g(String decoderName);

    final class a_2 {
        public o_2 b;
    }
}
