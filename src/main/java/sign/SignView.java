package sign;

import app.base.BaseView;

/** What SignPresenter shows; ResultConsumer hands it the server's answers. */
public interface SignView extends BaseView {
}
