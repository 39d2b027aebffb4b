// Stand-in: ExoPlayer 2.x Rating (shrunk name); its CREATOR u is only read, never called.
package pb;

public abstract class e1_2 implements g_2 {
    public static g_2.a_2<e1_2> u;
}
