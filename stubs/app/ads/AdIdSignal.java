// Stand-in for the ads SDK's advertising-id signal: whether AD_ID is granted, and a second int.
package app.ads;

public final class AdIdSignal {
    public final boolean granted;
    public final int extra;

    public AdIdSignal(boolean granted, int extra) {
        this.granted = granted;
        this.extra = extra;
    }
}
