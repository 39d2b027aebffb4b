// Stand-in for an outside interceptor provider (unidentified library; shaped like ExoPlayer's ExtractorsFactory).
package intercept;

import android.net.Uri;

import java.util.Map;

public interface Provider {
    Interceptor[] getInterceptors();

    Interceptor[] getRequestInterceptors(Uri uri, Map arguments);
}
