/*
 * Lists MediaEntity rows by their post text, with a check mark on entities flagged selected. Each
 * holder gets one ClickDispatcher2, built with the adapter and that holder, when the holder is
 * created. The selected field is public and is not written by this adapter.
 */
package photoselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The photos added to a collage (ChildCollageActivity); a tap on a row marks or unmarks one (ClickDispatcher2). */
public final class PhotoSelectAdapter extends BaseListAdapter {
    /** The photo picked before. */
    public MediaEntity selected;

    public PhotoSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoSelectViewHolder h = new PhotoSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The listener is set once per holder because it gets the holder, not a bound item.
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaEntity media = (MediaEntity) items.get(position);
        // The mark comes from each entity's own flag; for example, a selected entity posted as
        // "Beach" shows "✓ Beach". A null post shows as "null".
        showText(holder, (media.isSelected() ? "\u2713 " : "") + media.getPost());
    }

    public static final class PhotoSelectViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public PhotoSelectViewHolder(View itemView) {
            super(itemView);
        }
    }
}
