// Stand-in for the ads SDK's click-event listener set.
package app.ads;

public final class AdClickEvents {
}
