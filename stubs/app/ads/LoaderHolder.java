// Stand-in for the ads SDK's loader holder: the provider of the ad-request service.
package app.ads;

public final class LoaderHolder {
    public final InstanceProvider serviceProvider;

    public LoaderHolder(InstanceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
