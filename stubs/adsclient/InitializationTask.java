// Stand-in: the ads start-up run on an executor (variant 0 background, 1 secondary).
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.internal.client.c_2;

public final class InitializationTask implements Runnable {
    private final c_2 settings;
    private final Context context;
    public final int variant;

    public InitializationTask(c_2 settings, Context context, Object unused, int variant) {
        this.settings = settings;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public void run() {
        synchronized (settings.e) {
            settings.c(context);
        }
    }
}
