// Stand-in for the ads SDK's (shrunk name) failed future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;

import app.ads.AsyncResult;
import app.ads.LoadError;

public final class n8_2 implements AsyncResult {
    public final LoadError error;

    public n8_2(LoadError error) {
        this.error = error;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(error);
    }
}
