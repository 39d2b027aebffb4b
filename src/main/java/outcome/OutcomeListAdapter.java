/*
 * Shows each OutcomeEntity's title in an item_click_row row, marked selected from the entity's own
 * flag. Each holder gets one ClickDispatcher2, built with the adapter and that holder, when the
 * holder is created, so a click is not tied to any single bound item.
 */
package outcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher2. */
public final class OutcomeListAdapter extends BaseListAdapter {
    public OutcomeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OutcomeListViewHolder h = new OutcomeListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The listener is attached once per holder and not on each bind, because it gets the
        // holder rather than an item.
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OutcomeEntity outcome = (OutcomeEntity) items.get(position);
        showText(holder, outcome.getTitle());
        // This is set on every bind so a recycled row never keeps another outcome's selection; the
        // selected state drives the row's state-based drawables.
        holder.itemView.setSelected(outcome.isSelected());
    }

    public static final class OutcomeListViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public OutcomeListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
