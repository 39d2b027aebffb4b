// Stand-in: ExoPlayer 2.x AsynchronousMediaCodecCallback (shrunk name): a = lock, l = shutDown,
// k = pendingFlushCount, b = flushInternal, d = setInternalException.
package fc;

public final class f_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;
    public int flushes;
    public IllegalStateException internalException;

    public void b() {
        flushes++;
    }

    public void d(IllegalStateException e) {
        internalException = e;
    }
}
