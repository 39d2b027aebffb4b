/*
 * Shows each entity's group title in a platform one-line text row. The list, context and listener
 * sit in fields inherited from BaseListAdapter. Each holder attaches a ClickHandler when it is
 * created, and the holder's onClick passes the listener the item at the row's current position.
 */
package items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.BaseListAdapter;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.BaseEntity;
import listeners.ItemClickListener;

/** Items, one row each; a tap on a row gives its item and position to the listener. */
public final class ItemAdapter extends BaseListAdapter {

    public ItemAdapter(Context context, List<? extends BaseEntity> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, so onBindViewHolder can cast itemView
        // directly. Passing false leaves attaching the row to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((BaseEntity) items.get(position)).getGroupTitle());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new ClickHandler(this));
        }

        public void onClick(View view) {
            // The position is read at click time, not at bind time, so the item matches the row's
            // current place in the list.
            listener.onItemClick(items.get(getAdapterPosition()), view, getAdapterPosition());
        }
    }
}
