/*
 * Adapter over MediaEntity photos shown as checkbox rows labelled with each photo's post text and
 * checked by its selected flag. Besides the items it keeps two parallel lists, the picked media
 * and the thumbnails they were picked from, which selectItem changes together so index i matches
 * in both. Row taps go to a ClickDispatcher2 built per holder. selectItem reads each photo's
 * isSelected flag but never sets it, so the flag must already be toggled when selectItem is
 * called.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Photos by caption to pick from: one (multiSelect) or up to the gallery limit. */
public final class GalleryAdapter extends BaseListAdapter {
    public final boolean multiSelect;
    /** The photos picked, in the order picked, with the thumbnail each was picked from. */
    private final List<MediaEntity> selectedItems = new ArrayList<>();
    /**
     * Public for callers to read, but it should change only through selectItem, or it falls out of
     * line with the picked media.
     */
    public final List<ImageView> selectedThumbnails = new ArrayList<>();

    public GalleryAdapter(Context context, List<MediaEntity> items, boolean multiSelect) {
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
    }

    public List<MediaEntity> getSelectedItems() {
        // Returns the adapter's own list, so a caller's changes alter the selection state
        // directly.
        return selectedItems;
    }

    /** Adds a picked photo, or drops one that was unpicked. */
    public void selectItem(MediaEntity media, ImageView thumbnail) {
        // The flag is read after it has changed: true means just picked, false means just
        // unpicked. Picking A and then B gives [A, B]; unpicking A then removes index 0 from both
        // lists, leaving B and B's thumbnail.
        if (media.isSelected()) {
            selectedItems.add(media);
            selectedThumbnails.add(thumbnail);
        } else {
            // The thumbnail goes first because indexOf needs the media still in its list. The
            // media must have been added before; otherwise indexOf gives -1 and the remove throws.
            selectedThumbnails.remove(selectedItems.indexOf(media));
            // remove(Object) drops the first equal element, which is the one at the index just
            // used for the thumbnail.
            selectedItems.remove(media);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GalleryViewHolder h = new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row2, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items must hold MediaEntity objects, or this cast throws.
        MediaEntity photo = (MediaEntity) items.get(position);
        ((GalleryViewHolder) holder).checkBox.setText(photo.getPost());
        ((GalleryViewHolder) holder).checkBox.setChecked(photo.isSelected());
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final ImageView thumbnail;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_check_row_cb);
            thumbnail = itemView.findViewById(R.id.item_row_imv_icon);
        }
    }
}
