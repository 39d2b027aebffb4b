package invite;

import app.base.BaseView;

/** What InvitePresenter shows; ResultConsumer hands it the server's answers. */
public interface InviteView extends BaseView {
    void onInviteSent(boolean sent);
}
