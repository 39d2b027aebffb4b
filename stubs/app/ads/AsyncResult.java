// Stand-in for the ads SDK's future type (a ListenableFuture copy): a result that is got once done.
package app.ads;

import java.util.concurrent.ExecutionException;

public interface AsyncResult {
    Object get() throws ExecutionException;
}
