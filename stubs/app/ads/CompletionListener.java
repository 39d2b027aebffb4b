// Stand-in for the ads SDK's load-completion listener; what the SDK does on completion is the ads
// service's own and is not rebuilt here.
package app.ads;

public final class CompletionListener implements Runnable {
    public final SingleLoadCoordinator coordinator;

    public CompletionListener(SingleLoadCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
    }
}
