/*
 * Shows two lists of setting rows, each fed by its own presenter. onCreate gives each adapter this
 * activity as click listener and attaches it to its recycler view. It then sets both presenters'
 * views before starting their loads, so loadSetting answers at showSetting and loadSettings at
 * showSettings. Any row opens the message list.
 */
package au.com.dortelio.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.click.SettingAdapter;
import app.settings.SettingsAdapter;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import listeners.ItemClickListener;
import setting.SettingPresenter;
import setting.SettingView;
import settings.SettingsPresenter;
import settings.SettingsView;

/** The user's setting (SettingPresenter) and the settings (SettingsPresenter), a row each; a row opens the message board its unread count is of. */
public final class SettingsActivity extends BaseActivity implements SettingView, SettingsView, ItemClickListener {
    private final SettingPresenter setting = new SettingPresenter();
    private final SettingsPresenter settings = new SettingsPresenter();
    private final SettingAdapter settingRow = new SettingAdapter(this);
    private final SettingsAdapter settingsRows = new SettingsAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        settingRow.listener = this;
        settingsRows.listener = this;
        ((RecyclerView) findCachedView(R.id.settings_rv_setting)).setAdapter(settingRow);
        ((RecyclerView) findCachedView(R.id.settings_rv_settings)).setAdapter(settingsRows);
        setting.view = this;
        // Both views are set before either load starts, so neither answer can arrive without a
        // view.
        settings.view = this;
        setting.loadSetting();
        settings.loadSettings();
    }

    @Override
    public void showSetting(SettingEntity entity) {
        // The single setting is wrapped in a one-item list for the adapter.
        settingRow.setItems(Collections.singletonList(entity));
    }

    @Override
    public void showSettings(List<SettingEntity> entities) {
        settingsRows.setItems(entities);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The tapped item and position are not read, so every row in either list opens the same
        // message list screen.
        startActivity(new Intent(this, MessageListActivity.class));
    }
}
