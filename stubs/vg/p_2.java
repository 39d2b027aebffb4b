// Stand-in: Guava's ImmutableList as copied into ExoPlayer (shrunk name); v = its empty iterator.
package vg;

public final class p_2 {
    public static final a_2<Object> v = new a_2<Object>() {
    };
}
