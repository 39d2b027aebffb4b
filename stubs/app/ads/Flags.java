// Stand-in for the ads SDK's flags read by app.ads (separate from ads.Flags).
package app.ads;

public final class Flags {
    public static final BoolFlag useAlternate = new BoolFlag(false);
}
