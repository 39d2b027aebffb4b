/*
 * Lists reports by entity and attendance date in the two-part row layout. The row and its icon
 * each get a dispatcher built with the holder first. A public field keeps the one report picked
 * for signing.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher3. */
public final class ReportAdapter extends BaseListAdapter {
    /** The one report picked for signing. */
    public BaseEntity selectedEntity;

    public ReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReportViewHolder h = new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        // Both handlers take the holder before the adapter, the reverse of the usual order; the
        // icon's goes to ClickDispatcher2.
        h.itemView.setOnClickListener(new ClickDispatcher3(h, this));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher2(h, this));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportEntity entry = (ReportEntity) items.get(position);
        // This showText form takes the entity and its attendance date, not just a title; the cast
        // needs every item to be a ReportEntity.
        showText(holder, entry, entry.getAttendanceDate());
    }

    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public ReportViewHolder(View itemView) {
            super(itemView);
        }
    }
}
