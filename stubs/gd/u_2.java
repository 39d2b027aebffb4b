// Stand-in: ExoPlayer 2.x NetworkTypeObserver (shrunk name): c = networkTypeLock, d = networkType;
// b_2 = its Listener, a = onNetworkTypeChanged.
package gd;

public final class u_2 {
    public final Object c = new Object();
    public int d;

    public interface b_2 {
        void a(int networkType);
    }
}
