// Stand-in for the ads SDK's task executor.
package app.ads;

public interface TaskExecutor extends java.util.concurrent.Executor {
}
