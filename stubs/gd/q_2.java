// Stand-in: ExoPlayer 2.x Log (shrunk name); b = e(tag, message, throwable).
package gd;

public final class q_2 {
    public static void b(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
