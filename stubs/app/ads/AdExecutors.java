// Stand-in for the ads SDK's executors (app.ads); background runs tasks on the calling thread.
package app.ads;

public final class AdExecutors {
    public static final TaskExecutor background = Runnable::run;
}
