// Stand-in: ExoPlayer 2.x PercentageRating (shrunk name); its CREATOR w makes one from a Bundle.
package pb;

public final class v0_2 extends e1_2 {
    public static final g_2.a_2<v0_2> w = bundle -> new v0_2();
}
