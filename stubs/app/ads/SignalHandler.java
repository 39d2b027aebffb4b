// Stand-in for an ads SDK signal handler.
package app.ads;

public interface SignalHandler {
    void onSignal(SignalPayload payload);
}
