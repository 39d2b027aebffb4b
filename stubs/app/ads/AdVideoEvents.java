// Stand-in for the ads SDK's video-event listener set.
package app.ads;

public final class AdVideoEvents {
}
