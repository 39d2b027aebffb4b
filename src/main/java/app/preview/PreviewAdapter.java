package app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.steppingstoneselc.R;

/** A record's media URLs (the injury detail's); a tap on a row opens the preview (ClickDispatcher). */
public final class PreviewAdapter extends BaseListAdapter {
    /** The media the preview opens with, whichever row is tapped. */
    public String mediaPath;

    public PreviewAdapter(Context context, String mediaPath) {
        this.context = context;
        this.mediaPath = mediaPath;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PreviewHolder h = new PreviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showText(holder, (String) items.get(position));
    }

    public static final class PreviewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public PreviewHolder(View itemView) {
            super(itemView);
        }
    }
}
