/*
 * Lists push notices by group title in a RecyclerView, using the shared click-row layout. Each new
 * holder gets two click handlers, one on the whole row and one on its icon. Both handlers are
 * given this adapter and the holder.
 */
package app.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The push notices, a title each; a tap on a row goes to ClickDispatcher, on its icon to ClickDispatcher3. */
public final class NoticeAdapter extends BaseListAdapter {
    public NoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are set once per holder here, not on each bind, so a recycled holder keeps
        // them and any position must be read at click time.
        NoticeViewHolder h = new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        // The icon's handler is set on top of the row's, so a tap on the icon goes to
        // ClickDispatcher3 rather than the row handler.
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items sit untyped in the base list, so this cast needs every item to be a BaseEntity.
        showText(holder, ((BaseEntity) items.get(position)).getGroupTitle());
    }

    public static final class NoticeViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public NoticeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
