/*
 * Lists MediaEntity items in a RecyclerView, one text row each showing the entity's post. Each new
 * holder gets a ClickDispatcher bound to this adapter and that holder.
 */
package app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Albums, one photo standing for each post (on UploadActivity); a tap on a row goes to the listener (ClickDispatcher). */
public final class AlbumAdapter extends BaseListAdapter {
    public AlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlbumHolder h = new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The dispatcher is set once per created holder, so a recycled row keeps it across binds.
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every entry in items must be a MediaEntity, or the cast throws.
        showText(holder, ((MediaEntity) items.get(position)).getPost());
    }

    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public AlbumHolder(View itemView) {
            super(itemView);
        }
    }
}
