// Stand-in: ExoPlayer 2.x Assertions (shrunk name); a = checkArgument.
package gd;

public final class a_2 {
    public static void a(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
