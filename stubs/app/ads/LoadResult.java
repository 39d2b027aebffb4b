// Stand-in for an ads SDK load result: whether it is complete.
package app.ads;

public final class LoadResult {
    public final boolean complete;

    public LoadResult(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
