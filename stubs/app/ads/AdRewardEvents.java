// Stand-in for the ads SDK's reward-event listener set.
package app.ads;

public final class AdRewardEvents {
}
