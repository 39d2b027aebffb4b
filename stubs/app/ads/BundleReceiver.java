// Stand-in for an ads SDK bundle receiver.
package app.ads;

public interface BundleReceiver {
    void receive(android.os.Bundle bundle);
}
