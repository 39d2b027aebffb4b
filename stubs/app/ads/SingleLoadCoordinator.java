// Stand-in for the ads SDK's single-load state: lock, state, start flag, request, timer and result.
package app.ads;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.ads.s1_2;

public final class SingleLoadCoordinator {
    public final Object lock = new Object();
    public int state;
    public boolean started;
    public g1_2 request;
    public final Timer timer = new Timer();
    public final s1_2 result = new s1_2();

    public SingleLoadCoordinator(int state) {
        this.state = state;
    }

    public static final class Timer {
        public boolean running;

        public void start() {
            running = true;
        }
    }
}
