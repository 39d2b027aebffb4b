// Stand-in for an ads SDK pending task: it holds a value and is completed with a result.
package app.ads;

public final class PendingTask {
    public final Object value;
    public Object result;
    public boolean completed;

    public PendingTask(Object value) {
        this.value = value;
    }

    public void complete(Object result) {
        this.result = result;
        this.completed = true;
    }
}
