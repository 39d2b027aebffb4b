package settings;

import java.util.List;

import app.base.BaseView;
import au.com.dortelio.entity.SettingEntity;

/** What SettingsPresenter shows; ResultConsumer hands it the server's answers. */
public interface SettingsView extends BaseView {
    void showSettings(List<SettingEntity> settings);
}
