package profile;

import app.base.BaseView;

/** What ProfilePresenter shows; ResultConsumer hands it the server's answers. */
public interface ProfileView extends BaseView {
    void onUpdated(boolean updated, String message);
}
