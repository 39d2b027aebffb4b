package signout;

import app.base.BaseView;

/** What SignOutPresenter shows; ResultConsumer hands it the server's answers. */
public interface SignOutView extends BaseView {
}
