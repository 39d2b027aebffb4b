package setting;

import app.base.BasePresenter;

/** Presenter of SettingView. */
public final class SettingPresenter extends BasePresenter<SettingView> {
}
