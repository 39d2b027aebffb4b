/*
 * Shows a list of strings in the platform's simple_list_item_1 rows. Each holder attaches a
 * ClickDispatcher to itself when it is built. Its onRowClicked passes the row's string, the tapped
 * view and the adapter position to the ItemClickListener given to the constructor.
 */
package app.rows;

import app.clicks.ClickDispatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.ItemClickListener;

/** A list of text rows; a tapped row goes to the listener. */
public final class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowViewHolder> {
    /**
     * The caller's list is kept, not copied. After the caller changes it, the adapter must be
     * notified before the shown rows match it again.
     */
    public final List<String> rows;
    public final ItemClickListener listener;

    public RowAdapter(List<String> rows, ItemClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which is what allows the cast in
        // onBindViewHolder.
        return new RowViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count always follows the list's current size.
        return rows.size();
    }

    /**
     * The holder is an inner (non-static) class so it can reach rows and listener on the adapter.
     */
    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public RowViewHolder(View itemView) {
            super(itemView);
            // The click listener is attached once per holder, at construction, rather than on each
            // bind.
            itemView.setOnClickListener(new ClickDispatcher(this));
        }

        public void onRowClicked(View view) {
            // The position is read at tap time, not at bind time, so a row that has moved since
            // binding still reports its current index and string.
            listener.onItemClick(rows.get(getAbsoluteAdapterPosition()), view, getAbsoluteAdapterPosition());
        }
    }
}
