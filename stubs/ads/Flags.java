// Stand-in for the ads flags: ASYNC_INIT is read from the app's preferences ("ads_async_init",
// default false) when the ads start up.
package ads;

import android.content.Context;

public final class Flags {
    public static final Flag ASYNC_INIT = new Flag("ads_async_init");

    public static void initialize(Context context) {
        ASYNC_INIT.value = context.getSharedPreferences(context.getPackageName(), 0).getBoolean(ASYNC_INIT.key, false);
    }

    public static final class Flag {
        public final String key;
        public Boolean value = false;

        Flag(String key) { this.key = key; }
    }
}
