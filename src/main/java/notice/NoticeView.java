package notice;

import java.util.List;

import app.base.BaseView;

/** What NoticePresenter shows; ResultConsumer hands it the server's answers. */
public interface NoticeView extends BaseView {
    void showNotices(List notices);
}
