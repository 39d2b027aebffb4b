// Stand-in for the ads SDK's logger.
package ads;

import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable error) { Log.e("Ads", message, error); }

    public static void info(String message) { Log.i("Ads", message); }
}
