// Stand-in for the ads SDK's (shrunk name) settable future: set(value) completes it and runs the
// listeners added through u.f(listener, executor).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.ads.AsyncResult;

public final class s1_2 implements AsyncResult {
    public final Listeners u = new Listeners();
    public Object value;

    public void set(Object value) {
        this.value = value;
        u.done = true;
        for (Runnable listener : u.listeners) {
            listener.run();
        }
    }

    @Override
    public Object get() {
        return value;
    }

    public static final class Listeners {
        public final List<Runnable> listeners = new ArrayList<>();
        public boolean done;

        public void f(Runnable listener, Executor executor) {
            Runnable run = () -> executor.execute(listener);
            if (done) {
                run.run();
            } else {
                listeners.add(run);
            }
        }
    }
}
