/*
 * Shows each setting as a row with its unread message count, formatted through the
 * unread_messages_count string. Unlike the other adapters, the click listener is attached on every
 * bind, because it carries the SettingEntity of that row.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The settings, one row each; a tap hands the row's setting to the listener. */
public final class SettingsAdapter extends BaseListAdapter {
    public SettingsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingEntity setting = (SettingEntity) items.get(position);
        // The count is put into the unread_messages_count format string from resources, so its
        // wording depends on the locale.
        showText(holder, context.getString(R.string.unread_messages_count, setting.getUnreadMessage()));
        // The listener is replaced on each bind, so a recycled row always hands over the setting
        // it currently shows.
        holder.itemView.setOnClickListener(new ClickDispatcher3(this, setting));
    }
}
