// Stand-in for the ads SDK's app-event listener set.
package app.ads;

public final class AdAppEvents {
}
