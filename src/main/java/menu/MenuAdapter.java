/*
 * Shows checklist entities as item_click_row rows using the inherited showText. The constructor
 * sets no items; MenuPresenter.loadMenu fills them through setItems. Each bind attaches a
 * ClickDispatcher2 holding the row's entity.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Checklist types as menu rows; a tap hands the row's type to the listener. */
public final class MenuAdapter extends BaseListAdapter {
    public MenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChecklistEntity type = (ChecklistEntity) items.get(position);
        showText(holder, type.getTitle());
        // A new dispatcher is set on each bind, so a recycled row's click carries the entity it
        // now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, type));
    }
}
