/*
 * Shows LibraryEntity titles, one item_click_row row each, through BaseListAdapter. Unlike
 * LibraryAdapter it has no icon listener: each holder gets only a ClickDispatcher on its whole
 * row, set once when it is created. Rows appear after setItems, because items start null.
 */
package app.librarygrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher. */
public final class LibraryGridAdapter extends BaseListAdapter {
    public LibraryGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LibraryGridHolder h = new LibraryGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Elements must be LibraryEntity for this cast to succeed.
        showText(holder, ((LibraryEntity) items.get(position)).getTitle());
    }

    public static final class LibraryGridHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public LibraryGridHolder(View itemView) {
            super(itemView);
        }
    }
}
