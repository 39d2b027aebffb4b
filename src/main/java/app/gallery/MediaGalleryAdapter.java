package app.gallery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.BaseListAdapter;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.MediaEntity;
import listeners.ItemClickListener;

/** Media of a gallery, one row each; a tap on a row goes to the listener with no item and position 0. */
public final class MediaGalleryAdapter extends BaseListAdapter {

    public MediaGalleryAdapter(Context context, List<MediaEntity> items, ItemClickListener listener) {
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
        ((TextView) holder.itemView).setText(((MediaEntity) items.get(position)).getUrl());
        holder.itemView.setOnClickListener(new ClickHandler(this));
    }
}
