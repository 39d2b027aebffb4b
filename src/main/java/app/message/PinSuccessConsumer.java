package app.message;

import au.com.dortelio.entity.BaseEntity;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 1: hands the pin request's answer to the message's pin callback. */
public final class PinSuccessConsumer implements Consumer<BaseEntity> {
    public final MessagePinCallback callback;
    public final int kind;

    public PinSuccessConsumer(MessagePinCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(BaseEntity result) {
        callback.onMessagePinned(result);
    }
}
