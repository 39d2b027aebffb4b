// Stand-in for the ads SDK's flag table (the flags app/ads reads through client.Settings).
package app.ads;

public final class FlagKeys {
    public static final BoolFlag adIdCheckEnabled = new BoolFlag(false);
}
