// Stand-in for the ads SDK's load error: an error code.
package app.ads;

public final class LoadError extends Exception {
    public final int code;

    public LoadError(int code) {
        super("Load error " + code);
        this.code = code;
    }
}
