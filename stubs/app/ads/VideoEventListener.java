// Stand-in for the ads player's video event listener.
package app.ads;

public interface VideoEventListener {
}
