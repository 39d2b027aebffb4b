// Stand-in for the ads SDK's paid-event listener set.
package app.ads;

public final class AdPaidEvents {
}
