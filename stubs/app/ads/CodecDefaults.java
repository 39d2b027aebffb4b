// Stand-in for the ads player's codec defaults.
package app.ads;

public final class CodecDefaults {
    public static int mode;
}
