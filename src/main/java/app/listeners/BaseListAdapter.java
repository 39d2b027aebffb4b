package app.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import au.com.dortelio.entity.BaseEntity;
import listeners.ItemClickListener;

/** Base of the app's list adapters: the items, the context and the row click listener. */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List items;
    public ItemClickListener listener;

    public void setItems(List<? extends BaseEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
