/*
 * Shows each entity's group title in an item_click_row row using the inherited showText. Each
 * holder gets one ClickDispatcher2, built with the adapter and that holder, when the holder is
 * created. The list is set after construction, since the constructor stores only the context.
 */
package progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A child's goals; a tap on a row goes to ClickDispatcher2, which gives the goal and its position to the listener. */
public final class ProgressAdapter extends BaseListAdapter {
    public ProgressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressViewHolder h = new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The listener is attached once per holder rather than on each bind, because it receives
        // the holder and not a specific item.
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each element must be a BaseEntity, or this cast throws ClassCastException.
        showText(holder, ((BaseEntity) items.get(position)).getGroupTitle());
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
