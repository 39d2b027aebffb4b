// Stand-in for the ads SDK's impression-event listener set.
package app.ads;

public final class AdImpressionEvents {
}
