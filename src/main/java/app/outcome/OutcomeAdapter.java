/*
 * Lists learning outcomes with their titles and selected state. Unlike the BaseListAdapter
 * adapters, it extends RecyclerView.Adapter itself and holds its own typed list. It borrows only
 * BaseListAdapter's static showText. Row and icon taps go to two dispatchers, each given the
 * holder and this adapter.
 */
package app.outcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Learning outcomes to pick: a row tap picks one, its icon picks every outcome of its group (primary id). */
public final class OutcomeAdapter extends RecyclerView.Adapter<OutcomeAdapter.OutcomeHolder> {
    public final Context context;
    /**
     * The list is public and read on every bind and count, so after it is swapped or changed the
     * caller must notify the adapter.
     */
    public List<OutcomeEntity> items;

    public OutcomeAdapter(Context context, List<OutcomeEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public OutcomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OutcomeHolder h = new OutcomeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        // The holder comes first here, the reverse of most adapters' ClickDispatcher(adapter,
        // holder) calls.
        h.itemView.setOnClickListener(new ClickDispatcher(h, this));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher2(h, this));
        return h;
    }

    @Override
    public void onBindViewHolder(OutcomeHolder holder, int position) {
        BaseListAdapter.showText(holder, items.get(position).getTitle());
        // The selected state is set on every bind, so a recycled row never keeps the previous
        // outcome's highlight.
        holder.itemView.setSelected(items.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return items.size();
    }

    public static final class OutcomeHolder extends RecyclerView.ViewHolder {
        public OutcomeHolder(View itemView) {
            super(itemView);
        }
    }
}
