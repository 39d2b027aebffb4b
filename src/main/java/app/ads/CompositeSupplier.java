/*
 * Factory that builds an AdEventHub from eleven providers, one for each event category. Each get
 * call asks every provider for an instance, casts it to the listener type expected for that slot
 * and passes all eleven to a new AdEventHub. A new hub is therefore made on every call.
 */
package app.ads;

public final class CompositeSupplier implements InstanceFactory {
    /**
     * The providers are stored as given and are queried only when get runs, not at construction.
     */
    public final InstanceProvider loadEventsProvider;
    public final InstanceProvider clickEventsProvider;
    public final InstanceProvider impressionEventsProvider;
    public final InstanceProvider openEventsProvider;
    public final InstanceProvider closeEventsProvider;
    public final InstanceProvider rewardEventsProvider;
    public final InstanceProvider appEventsProvider;
    public final InstanceProvider sdkEventsProvider;
    public final InstanceProvider videoEventsProvider;
    public final InstanceProvider paidEventsProvider;
    public final InstanceProvider failureEventsProvider;

    /**
     * The argument order matches the order get uses when it calls the AdEventHub constructor.
     * Swapping two providers would fail at the matching cast, or would wire a category to the
     * wrong slot where the types agree.
     */
    public CompositeSupplier(InstanceProvider loadEventsProvider, InstanceProvider clickEventsProvider, InstanceProvider impressionEventsProvider, InstanceProvider openEventsProvider, InstanceProvider closeEventsProvider, InstanceProvider rewardEventsProvider, InstanceProvider appEventsProvider, InstanceProvider sdkEventsProvider, InstanceProvider videoEventsProvider, InstanceProvider paidEventsProvider, InstanceProvider failureEventsProvider) {
        this.loadEventsProvider = loadEventsProvider;
        this.clickEventsProvider = clickEventsProvider;
        this.impressionEventsProvider = impressionEventsProvider;
        this.openEventsProvider = openEventsProvider;
        this.closeEventsProvider = closeEventsProvider;
        this.rewardEventsProvider = rewardEventsProvider;
        this.appEventsProvider = appEventsProvider;
        this.sdkEventsProvider = sdkEventsProvider;
        this.videoEventsProvider = videoEventsProvider;
        this.paidEventsProvider = paidEventsProvider;
        this.failureEventsProvider = failureEventsProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor order. A provider that returns the wrong type throws
        // ClassCastException here, before the hub is built.
        AdLoadEvents loadEvents = (AdLoadEvents) this.loadEventsProvider.get();
        AdClickEvents clickEvents = (AdClickEvents) this.clickEventsProvider.get();
        AdImpressionEvents impressionEvents = (AdImpressionEvents) this.impressionEventsProvider.get();
        AdOpenEvents openEvents = (AdOpenEvents) this.openEventsProvider.get();
        AdCloseEvents closeEvents = (AdCloseEvents) this.closeEventsProvider.get();
        AdRewardEvents rewardEvents = (AdRewardEvents) this.rewardEventsProvider.get();
        AdAppEvents appEvents = (AdAppEvents) this.appEventsProvider.get();
        // Only the SDK event slot is typed as s2_2 rather than one of the Ad*Events types.
        com.google.android.gms.internal.ads.s2_2 sdkEvents = (com.google.android.gms.internal.ads.s2_2) this.sdkEventsProvider.get();
        AdVideoEvents videoEvents = (AdVideoEvents) this.videoEventsProvider.get();
        AdPaidEvents paidEvents = (AdPaidEvents) this.paidEventsProvider.get();
        AdFailureEvents failureEvents = (AdFailureEvents) this.failureEventsProvider.get();
        // An instance's position in this argument list is all that ties it to its category in the
        // hub.
        return new AdEventHub(loadEvents, clickEvents, impressionEvents, openEvents, closeEvents, rewardEvents, appEvents, sdkEvents, videoEvents, paidEvents, failureEvents);
    }
}
