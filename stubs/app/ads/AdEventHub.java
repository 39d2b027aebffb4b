// Stand-in for the ads SDK's event hub: the eleven listener sets it is built from.
package app.ads;

import com.google.android.gms.internal.ads.s2_2;

public final class AdEventHub {
    public final AdLoadEvents loadEvents;
    public final AdClickEvents clickEvents;
    public final AdImpressionEvents impressionEvents;
    public final AdOpenEvents openEvents;
    public final AdCloseEvents closeEvents;
    public final AdRewardEvents rewardEvents;
    public final AdAppEvents appEvents;
    public final s2_2 sdkEvents;
    public final AdVideoEvents videoEvents;
    public final AdPaidEvents paidEvents;
    public final AdFailureEvents failureEvents;

    public AdEventHub(AdLoadEvents loadEvents, AdClickEvents clickEvents, AdImpressionEvents impressionEvents, AdOpenEvents openEvents, AdCloseEvents closeEvents, AdRewardEvents rewardEvents, AdAppEvents appEvents, s2_2 sdkEvents, AdVideoEvents videoEvents, AdPaidEvents paidEvents, AdFailureEvents failureEvents) {
        this.loadEvents = loadEvents;
        this.clickEvents = clickEvents;
        this.impressionEvents = impressionEvents;
        this.openEvents = openEvents;
        this.closeEvents = closeEvents;
        this.rewardEvents = rewardEvents;
        this.appEvents = appEvents;
        this.sdkEvents = sdkEvents;
        this.videoEvents = videoEvents;
        this.paidEvents = paidEvents;
        this.failureEvents = failureEvents;
    }
}
