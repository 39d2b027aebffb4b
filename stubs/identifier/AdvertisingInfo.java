// Stand-in for the advertising-id info the ads SDK reads (cf. AdvertisingIdClient.Info).
package identifier;

public final class AdvertisingInfo {
    public final String id;
    public final int limitTracking;

    public AdvertisingInfo(String id, int limitTracking) {
        this.id = id;
        this.limitTracking = limitTracking;
    }
}
