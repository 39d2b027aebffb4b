/*
 * Shows LibraryEntity titles in item_click_row2 rows through BaseListAdapter. Each holder is wired
 * once when it is created: a ClickDispatcher on the whole row and a ClickDispatcher3 on its icon,
 * both given the adapter and then the holder. Items start null, giving zero rows until setItems.
 */
package app.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher. */
public final class LibraryAdapter extends BaseListAdapter {
    public LibraryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LibraryHolder h = new LibraryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each raw-list element is cast to LibraryEntity, and any other type throws
        // ClassCastException.
        showText(holder, ((LibraryEntity) items.get(position)).getTitle());
    }

    public static final class LibraryHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public LibraryHolder(View itemView) {
            super(itemView);
        }
    }
}
