package app.base;

/** What every screen shows for its presenter: a loading state and short messages. */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(int stringRes);
}
