package message;

import app.base.BaseView;

/** The messages screen's unread count. */
public interface MessageView extends BaseView {
    void showUnreadCount(int count);
}
