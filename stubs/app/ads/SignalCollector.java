// Stand-in for the ads SDK's signal source interface.
package app.ads;

public interface SignalCollector {
    int getSignalType();

    AsyncResult getAdIdSignal();
}
