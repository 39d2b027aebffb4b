/*
 * Lists HazardLogEntity items by title, in rows whose layout has an icon. Each holder gets one
 * dispatcher for the whole row and a separate one for the icon, both bound to this adapter and
 * that holder.
 */
package app.centre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.HazardLogEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The centre's hazard logs by title; a tap on a row or its icon goes to the listener. */
public final class CentreItemAdapter extends BaseListAdapter {
    public CentreItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CentreItemViewHolder h = new CentreItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        // The icon has its own click listener, so a tap on it is handled there instead of by the
        // row's dispatcher.
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the public title field directly; every entry must be a HazardLogEntity, or the
        // cast throws.
        showText(holder, ((HazardLogEntity) items.get(position)).title);
    }

    public static final class CentreItemViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public CentreItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
