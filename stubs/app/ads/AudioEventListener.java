// Stand-in for the ads player's audio event listener.
package app.ads;

public interface AudioEventListener {
}
