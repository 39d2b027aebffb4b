// Stand-in: an ExoPlayer 2.x class (shrunk name) whose static int x is read and unused in the star-rating branch.
package pb;

public final class n1_2 {
    public static int x;
}
