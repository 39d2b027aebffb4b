package setting;

import app.base.BaseView;
import au.com.dortelio.entity.SettingEntity;

/** What SettingPresenter shows; ResultConsumer hands it the server's answers. */
public interface SettingView extends BaseView {
    void showSetting(SettingEntity setting);
}
