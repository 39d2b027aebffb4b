/*
 * Lists a group's outcomes as checkboxes whose text is the title and whose tick is the entity's
 * selected flag. Only the whole row gets a click handler, built with this adapter and the holder.
 * The box's state is rewritten from the entity on every bind.
 */
package app.outcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.steppingstoneselc.R;
import ids.ItemIds;

/** Outcomes of a group, each with a checkbox showing whether it is selected. */
public final class OutcomeGroupAdapter extends BaseListAdapter {
    public OutcomeGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses its own item_outcome_group layout, not the shared click-row ones, because each row
        // carries a CheckBox.
        OutcomeGroupHolder h = new OutcomeGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outcome_group, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The id comes from ItemIds rather than R.id, so it must exist in item_outcome_group or
        // findViewById returns null and the next line throws.
        CheckBox box = holder.itemView.findViewById(ItemIds.item_phoenix_cup_cb);
        box.setText(((OutcomeEntity) items.get(position)).getTitle());
        // Setting the tick on every bind means a recycled row shows this outcome's selection, not
        // the last one's.
        box.setChecked(((OutcomeEntity) items.get(position)).isSelected());
    }

    public static final class OutcomeGroupHolder extends RecyclerView.ViewHolder {
        public OutcomeGroupHolder(View itemView) {
            super(itemView);
        }
    }
}
