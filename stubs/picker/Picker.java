// Stand-in: an unidentified outside picker whose Callback app.callback.ResultConsumer implements.
package picker;

public final class Picker {
    public interface Callback {
        void accept(Object result);
    }
}
