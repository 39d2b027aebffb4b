/*
 * Lists photos by their post text in the three-part row layout, marking a chosen photo through its
 * icon's selected state. The row, the caption and the icon each get their own dispatcher. The
 * holder caches the icon view so that each bind only sets the text and the selection.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Photos by caption, a chosen one marked on its icon; a tap on a row, its caption or its icon goes to the listener. */
public final class PhotoGridAdapter extends BaseListAdapter {
    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_click_row3 must hold both item_row_tv_title and item_row_imv_icon; the next two
        // lines look them up and would throw on a missing one.
        PhotoGridViewHolder h = new PhotoGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row3, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        // The caption's dispatcher takes the holder first, while the row's and the icon's take the
        // adapter first.
        h.itemView.findViewById(R.id.item_row_tv_title).setOnClickListener(new ClickDispatcher2(h, this));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaEntity photo = (MediaEntity) items.get(position);
        // The caption shown is the photo's post text, not a title.
        showText(holder, photo.getPost());
        ((PhotoGridViewHolder) holder).selectedView.setSelected(photo.isSelected());
    }

    public static final class PhotoGridViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;
        /** Marks the photo as already chosen. */
        public final View selectedView;

        public PhotoGridViewHolder(View itemView) {
            super(itemView);
            // The same icon view both takes the ClickDispatcher3 handler and shows the selection,
            // so one view serves as the mark and as the tap target.
            selectedView = itemView.findViewById(R.id.item_row_imv_icon);
        }
    }
}
