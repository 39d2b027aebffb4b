package reply;

import app.base.BasePresenter;

/** Presenter of ReplyView. */
public final class ReplyPresenter extends BasePresenter<ReplyView> {
}
