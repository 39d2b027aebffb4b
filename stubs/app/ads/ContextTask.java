// Stand-in for an ads SDK task over a Context and a dispatcher.
package app.ads;

import android.content.Context;

public final class ContextTask {
    public final Context context;
    public final TaskDispatcher dispatcher;
    public final Object extra;

    public ContextTask(Context context, TaskDispatcher dispatcher, Object extra) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.extra = extra;
    }
}
