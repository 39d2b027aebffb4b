package app.removable;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.BaseListAdapter;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.BaseEntity;
import listeners.ItemClickListener;

/** Chosen items, one row each; a tap on a row goes to the listener with no item and position -1. */
public final class RemovableItemAdapter extends BaseListAdapter {

    public RemovableItemAdapter(Context context, List<? extends BaseEntity> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((BaseEntity) items.get(position)).getGroupTitle());
        holder.itemView.setOnClickListener(new ClickHandler(this));
    }
}
