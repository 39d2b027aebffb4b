// Stand-in for the ads SDK's open-event listener set.
package app.ads;

public final class AdOpenEvents {
}
