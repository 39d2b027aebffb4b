// Stand-in for an ads SDK event payload listener.
package app.ads;

public interface PayloadListener {
    void onPayload(EventPayload payload);
}
