// Stand-in for the ads SDK's failure-event listener set.
package app.ads;

public final class AdFailureEvents {
}
