// Stand-in for the outside provider's default request form: the request's interceptors are the provider's own.
package intercept;

import android.net.Uri;

import java.util.Map;

public final class Interceptors {
    public static Interceptor[] collect(Provider provider, Uri uri, Map arguments) {
        return provider.getInterceptors();
    }
}
