package check;

import app.base.BaseView;

/** What CheckPresenter shows; ResultConsumer hands it the server's answers. */
public interface CheckView extends BaseView {
}
