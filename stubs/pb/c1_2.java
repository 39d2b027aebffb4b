// Stand-in: ExoPlayer 2.x PlayerMessage (shrunk name); only passed through.
package pb;

public class c1_2 {
}
