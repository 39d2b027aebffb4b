/*
 * Shows each list's group title, one item_click_row row each, through BaseListAdapter. Each holder
 * gets a ClickDispatcher3 on its whole row when it is created, given the adapter and then the
 * holder. ChecklistFragment makes itself this adapter's listener for its lists view.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The centre's lists by title; a tap on a row goes to ClickDispatcher3. */
public final class ListItemAdapter extends BaseListAdapter {
    public ListItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemViewHolder h = new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses getGroupTitle, not getTitle, so elements only need to be BaseEntity.
        showText(holder, ((BaseEntity) items.get(position)).getGroupTitle());
    }

    public static final class ListItemViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public ListItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
