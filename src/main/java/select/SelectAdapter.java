/*
 * Lists users by name as rows that can be ticked. The row of each created holder sends its taps to
 * ClickDispatcher2 with this adapter and the holder, and binding sets the row's selected state
 * from the user's checked flag.
 */
package select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Users (children) to tick; a tap ticks or unticks the row (ClickDispatcher2). */
public final class SelectAdapter extends BaseListAdapter {
    public SelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectViewHolder h = new SelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEntity child = (UserEntity) items.get(position);
        showText(holder, child.getName());
        // The selected state is set on every bind, whether true or false, because a recycled row
        // would otherwise keep the previous user's tick.
        holder.itemView.setSelected(child.isChecked());
    }

    public static final class SelectViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public SelectViewHolder(View itemView) {
            super(itemView);
        }
    }
}
