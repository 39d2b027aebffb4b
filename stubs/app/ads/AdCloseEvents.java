// Stand-in for the ads SDK's close-event listener set.
package app.ads;

public final class AdCloseEvents {
}
