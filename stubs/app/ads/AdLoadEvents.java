// Stand-in for the ads SDK's load-event listener set.
package app.ads;

public final class AdLoadEvents {
}
