/*
 * Shows DocumentEntity titles, one item_click_row row each, using the items, context and listener
 * held by BaseListAdapter. Each holder gets a single ClickDispatcher on its whole row when it is
 * created. Binding only sets the title text.
 */
package app.document;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher. */
public final class DocumentAdapter extends BaseListAdapter {
    /**
     * Items start unset, so the list shows no rows until setItems is called, because
     * BaseListAdapter's getItemCount returns 0 for null.
     */
    public DocumentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocumentHolder h = new DocumentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items is a raw List, so each element is cast to DocumentEntity, and any other type
        // throws ClassCastException.
        showText(holder, ((DocumentEntity) items.get(position)).getTitle());
    }

    public static final class DocumentHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public DocumentHolder(View itemView) {
            super(itemView);
        }
    }
}
