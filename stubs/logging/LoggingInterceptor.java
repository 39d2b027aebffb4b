// Stand-in for an outside logging interceptor (unidentified library).
package logging;

import intercept.Interceptor;

public final class LoggingInterceptor implements Interceptor {
}
