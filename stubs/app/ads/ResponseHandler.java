// Stand-in for the ads SDK's response handler: the sink it delivers events to.
package app.ads;

public final class ResponseHandler {
    public final Sink sink;

    public ResponseHandler(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void deliver(ResponseEvent event);
    }
}
