// Stand-in for an ads SDK load tracker: the callback told when loading is done.
package app.ads;

public final class LoadTracker {
    public final Callback callback;

    public LoadTracker(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void notifyDone();
    }
}
