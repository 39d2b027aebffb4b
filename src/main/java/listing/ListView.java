package listing;

import java.util.List;

import app.base.BaseView;

/** What ListPresenter shows; ResultConsumer hands it the server's answers. */
public interface ListView extends BaseView {
    void showList(List items);
}
