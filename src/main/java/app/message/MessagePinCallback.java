package app.message;

import au.com.dortelio.entity.BaseEntity;

/** Told how a message's pin request ended. */
public interface MessagePinCallback {
    void onMessagePinned(BaseEntity result);

    void onPinFailed(Throwable error);
}
