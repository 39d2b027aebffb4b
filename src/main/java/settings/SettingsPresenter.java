package settings;

import app.base.BasePresenter;

/** Presenter of SettingsView. */
public final class SettingsPresenter extends BasePresenter<SettingsView> {
}
