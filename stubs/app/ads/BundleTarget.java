// Stand-in for an ads SDK bundle source.
package app.ads;

public interface BundleTarget {
    void sendTo(BundleReceiver receiver);
}
