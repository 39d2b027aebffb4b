// Stand-in: ExoPlayer 2.x HeartRating (shrunk name); its CREATOR x makes one from a Bundle.
package pb;

public final class i0_2 extends e1_2 {
    public static final g_2.a_2<i0_2> x = bundle -> new i0_2();
}
