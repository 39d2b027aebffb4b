package reply;

import app.base.BaseView;

/** What ReplyPresenter shows; ResultConsumer hands it the server's answers. */
public interface ReplyView extends BaseView {
    void onAdded(boolean added);
}
