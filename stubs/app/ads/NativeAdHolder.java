// Stand-in for the ads SDK's native ad holder: its video controller, if any.
package app.ads;

public final class NativeAdHolder {
    public final VideoController videoController;

    public NativeAdHolder(VideoController videoController) {
        this.videoController = videoController;
    }
}
