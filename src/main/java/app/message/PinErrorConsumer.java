package app.message;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 1: tells the message's pin callback that the pin request failed. */
public final class PinErrorConsumer implements Consumer<Throwable> {
    public final MessagePinCallback callback;
    public final int kind;

    public PinErrorConsumer(MessagePinCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        callback.onPinFailed(error);
    }
}
