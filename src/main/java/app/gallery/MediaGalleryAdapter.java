/*
 * Lists MediaEntity rows from item_click_row3, showing each item's URL, or its data when the URL
 * is missing. The icon gets a ClickDispatcher3 once per holder, built with the holder first and
 * the adapter second. The row itself gets a new ClickHandler on every bind, and that handler is
 * given only the adapter.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;

/** Media of a gallery, one row each; the icon removes the row, a tap on the row goes to the listener with no item and position 0. */
public final class MediaGalleryAdapter extends BaseListAdapter {

    /**
     * Unlike the other adapters, the items and listener are supplied here, so rows appear as soon
     * as the adapter is attached.
     */
    public MediaGalleryAdapter(Context context, List<MediaEntity> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaGalleryViewHolder h = new MediaGalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row3, parent, false));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(h, this));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaEntity media = (MediaEntity) items.get(position);
        // Falls back to getData() only when getUrl() is null, so an empty URL string is still
        // shown as it is.
        showText(holder, media.getUrl() == null ? media.getData() : media.getUrl());
        // Replaced on each rebind. The handler receives no holder and no position.
        holder.itemView.setOnClickListener(new ClickHandler(this));
    }

    public static final class MediaGalleryViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public MediaGalleryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
