/*
 * Shows MediaEntity URLs, one item_click_row row each, through BaseListAdapter. Each holder gets
 * one ClickDispatcher on its whole row when it is created. Unlike MediaGalleryAdapter, binding
 * writes only the URL, with no fallback to the data field. No rows appear until setItems fills the
 * list.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Photos by URL (an album's, on UploadActivity); a tap on a row opens the photo (ClickDispatcher). */
public final class MediaAdapter extends BaseListAdapter {
    public MediaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaHolder h = new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showText(holder, ((MediaEntity) items.get(position)).getUrl());
    }

    public static final class MediaHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public MediaHolder(View itemView) {
            super(itemView);
        }
    }
}
