package app.message;

import au.com.dortelio.entity.MediaEntity;

/** The host of a MessageView: edits and blocks its message. */
public interface MessageCallback {
    void onEditMessage(MediaEntity media);

    void onBlockMessage(MediaEntity media);
}
