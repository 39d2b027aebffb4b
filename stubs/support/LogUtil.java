// Stand-in for the ads SDK's logger: warn hands on to android.util.Log.
package support;

import android.util.Log;

public final class LogUtil {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
