/*
 * Binder proxy for the ISignalsCallback interface; it adds no calls beyond the RemoteProxy base.
 */
package app.ads;

import android.os.IBinder;

public final class SignalsCallbackProxy extends RemoteProxy implements SignalsCallback {
    public SignalsCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback", 0);
    }
}
