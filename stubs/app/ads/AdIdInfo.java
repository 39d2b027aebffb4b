// Stand-in for the ads SDK's advertising-id result: id, limit-tracking value and a third int.
package app.ads;

public final class AdIdInfo {
    public final String id;
    public final int limitTracking;
    public final int extra;

    public AdIdInfo(String id, int limitTracking, int extra) {
        this.id = id;
        this.limitTracking = limitTracking;
        this.extra = extra;
    }
}
