// Stand-in for an outside interceptor type (unidentified library; shaped like an ExoPlayer Extractor).
package intercept;

public interface Interceptor {
}
