// Stand-in for the ads SDK's posted tasks: a network delivery (a Volley ResponseDeliveryRunnable
// copy, which runs its follow-up runnable) or an ads task retry (its task, state and result).
package support;

import app.ads.LoadResult;
import app.ads.NetRequest;
import app.ads.TaskState;
import com.google.android.gms.internal.ads.t0_2;
import network.NetResponse;

public final class TaskRunnable implements Runnable {
    public NetRequest request;
    public NetResponse response;
    public Runnable runnable;
    public t0_2 task;
    public TaskState state;
    public LoadResult result;

    public TaskRunnable(NetRequest request, NetResponse response, Runnable runnable) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }

    public TaskRunnable(t0_2 task, TaskState state, LoadResult result) {
        this.task = task;
        this.state = state;
        this.result = result;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
