/*
 * Lists setting entities as click rows whose text is the formatted unread message count. Each
 * row's tap goes through a ClickDispatcher built with this adapter and the row's holder.
 */
package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Settings by their unread message count; a tap on a row goes to ClickDispatcher. */
public final class SettingAdapter extends BaseListAdapter {
    /**
     * Only the context is set here; items come from the base class and must be filled before rows
     * bind.
     */
    public SettingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingHolder h = new SettingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unread count fills the format argument of unread_messages_count; items must hold
        // SettingEntity objects or the cast throws.
        showText(holder, context.getString(R.string.unread_messages_count, ((SettingEntity) items.get(position)).getUnreadMessage()));
    }

    public static final class SettingHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public SettingHolder(View itemView) {
            super(itemView);
        }
    }
}
