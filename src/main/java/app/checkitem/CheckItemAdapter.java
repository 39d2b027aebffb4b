/*
 * Binds a list of checklist entities to check-box rows, showing each one's tick state and its
 * title, with the due time in front when one is set. Each row's tap is routed through a
 * ClickDispatcher built with this adapter and the row's holder.
 */
package app.checkitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.ClickDispatcher;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;

/** Checklist items to tick, each with its due time; in multiSelect mode a tap ticks an unticked item. */
public final class CheckItemAdapter extends RecyclerView.Adapter<CheckItemAdapter.CheckItemViewHolder> {
    public final Context context;
    /**
     * The list is read on every bind and count, so it must not be null. After changing it, the
     * owner must notify the adapter, since RecyclerView redraws only on notify calls.
     */
    public List<ChecklistEntity> items;
    public ItemClickListener listener;
    public boolean multiSelect;

    public CheckItemAdapter(Context context, List<ChecklistEntity> items, boolean multiSelect) {
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
    }

    @Override
    public CheckItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate item_check_row with attachToRoot false, because RecyclerView attaches each
        // row itself.
        CheckItemViewHolder h = new CheckItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(CheckItemViewHolder holder, int position) {
        ChecklistEntity item = items.get(position);
        holder.checkBox.setChecked(item.isChecked());
        // A null due time leaves just the title; otherwise two spaces separate them, so due "9:00"
        // and title "Lunch" give "9:00  Lunch".
        holder.checkBox.setText(item.getDueTime() == null ? item.getTitle() : item.getDueTime() + "  " + item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CheckItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public CheckItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_check_row_cb);
        }
    }
}
