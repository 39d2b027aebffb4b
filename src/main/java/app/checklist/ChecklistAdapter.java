/*
 * Shows a program's checklist entities as swipeable check-box rows inside a SwipeListView, using
 * the same ProgramDetailActivity as both context and listener. Each row gets a ClickDispatcher on
 * its check box and a ClickDispatcher3 on its icon, and every bind records the row's position in
 * its SwipeItemView.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import app.swipe.SwipeItemView;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

/** A program's checklist, a check box a row (a SwipeItemView); showCheck lets them be ticked; taps go to the program's screen. */
public final class ChecklistAdapter extends BaseListAdapter {
    public final boolean showCheck;
    public final boolean fromPublicMode;

    public ChecklistAdapter(boolean showCheck, boolean fromPublicMode, List items, ProgramDetailActivity activity) {
        this.showCheck = showCheck;
        this.fromPublicMode = fromPublicMode;
        this.items = items;
        this.context = activity;
        // The activity doubles as the listener, which compiles only because it has the listener
        // type the base class declares.
        this.listener = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChecklistViewHolder holder = new ChecklistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checklist, parent, false));
        ((SwipeItemView) holder.itemView).swipeListView = (SwipeListView) parent;
        holder.checkBox.setOnClickListener(new ClickDispatcher(this, holder));
        holder.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SwipeItemView) holder.itemView).position = position;
        ChecklistEntity item = (ChecklistEntity) items.get(position);
        CheckBox box = ((ChecklistViewHolder) holder).checkBox;
        box.setText(item.getTitle());
        box.setChecked(item.isChecked());
        // With showCheck false the box still shows its tick but, being disabled, ignores taps.
        box.setEnabled(showCheck);
    }

    public static final class ChecklistViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;
        public final CheckBox checkBox;

        public ChecklistViewHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.item_check_row_cb);
        }
    }
}
