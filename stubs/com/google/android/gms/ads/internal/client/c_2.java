// Stand-in for the Mobile Ads settings manager: the state its start-up reads and the two ways it
// initialises. Nothing of the ads service itself is here.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import ads.AdapterCreator;
import adsclient.InitializationListener;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public final Object a = new Object();
    public final Object e = new Object();
    public boolean c;
    public boolean d;
    public Manager f;
    public final Object g = new Object();

    public static c_2 a() { return INSTANCE; }

    /** Creates the settings manager. */
    public void d(Context context) { if (f == null) f = new Manager(); }

    /** Initialises on the calling thread. */
    public void c(Context context) {
        c = false;
        d = true;
        if (f.listener != null) f.listener.onInitialized(this);
    }

    public static final class Manager {
        public InitializationListener listener;
        public AdapterCreator adapterCreator;

        public void w0(InitializationListener listener) throws RemoteException { this.listener = listener; }

        public void A2(AdapterCreator creator) throws RemoteException { this.adapterCreator = creator; }
    }
}
