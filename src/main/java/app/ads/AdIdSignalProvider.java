/*
 * Produces the ad-id signal, reported as type 2. When the adIdCheckEnabled flag is off, the result
 * is made from null; otherwise it carries whether the AD_ID permission is held.
 */
package app.ads;

import android.content.Context;

public final class AdIdSignalProvider implements SignalCollector {
    public final Context context;

    public AdIdSignalProvider(Context context) {
        this.context = context;
    }

    @Override
    public final int getSignalType() {
        return 2;
    }

    @Override
    public final AsyncResult getAdIdSignal() {
        BoolFlag flag = FlagKeys.adIdCheckEnabled;
        boolean granted = true;
        if (((Boolean) client.Settings.instance.flags.read(flag)).booleanValue()) {
            // Any check result other than 0 counts as not granted, so the signal carries false.
            if (compat.PermissionCompat.check(this.context, "com.google.android.gms.permission.AD_ID") != 0) {
                granted = false;
            }
            return com.google.android.gms.internal.ads.u_2.o(new AdIdSignal(granted, 0));
        }
        return com.google.android.gms.internal.ads.u_2.o(null);
    }
}
