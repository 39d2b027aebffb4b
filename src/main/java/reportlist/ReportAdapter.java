/*
 * Shows diary entries as rows, each with its title. Every created holder gets two listeners: a tap
 * on the row goes to ClickDispatcher and a tap on its icon goes to ClickDispatcher2, and both are
 * given this adapter and the holder.
 */
package reportlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher. */
public final class ReportAdapter extends BaseListAdapter {
    /** Rows are ticked (for a batch action) rather than opened. */
    public boolean multiSelect;

    public ReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while parent
        // still supplies the layout params.
        ReportHolder h = new ReportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a DiaryEntity; any other type throws ClassCastException here.
        DiaryEntity entry = (DiaryEntity) items.get(position);
        showText(holder, entry, entry.getTitle());
    }

    public static final class ReportHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public ReportHolder(View itemView) {
            super(itemView);
        }
    }
}
