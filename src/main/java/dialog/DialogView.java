package dialog;

import java.util.List;

import app.base.BaseView;

/** What DialogPresenter shows; ResultConsumer hands it the server's answers. */
public interface DialogView extends BaseView {
    void showItems(List items, String selected);
}
