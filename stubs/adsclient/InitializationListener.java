// Stand-in: told when the ads settings manager has finished initialising.
package adsclient;

import com.google.android.gms.ads.internal.client.c_2;

public final class InitializationListener {
    public final c_2 settings;
    public Thread initializedOn;

    public InitializationListener(c_2 settings) { this.settings = settings; }

    public void onInitialized(c_2 settings) { initializedOn = Thread.currentThread(); }
}
