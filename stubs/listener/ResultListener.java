// Stand-in for an outside one-argument callback (unidentified library) that CallbackFactory and ResultConsumer serve.
package listener;

public interface ResultListener {
    Object apply(Object value);
}
