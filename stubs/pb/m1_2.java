// Stand-in: ExoPlayer 2.x StarRating (shrunk name); its CREATOR v makes one from a Bundle.
package pb;

public final class m1_2 extends e1_2 {
    public static final g_2.a_2<m1_2> v = bundle -> new m1_2();
}
