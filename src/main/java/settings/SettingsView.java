package settings;

import app.base.BaseView;

/** What SettingsPresenter shows; ResultConsumer hands it the server's answers. */
public interface SettingsView extends BaseView {
}
