package notice;

import app.base.BasePresenter;

/** Presenter of NoticeView. */
public final class NoticePresenter extends BasePresenter<NoticeView> {
}
