/*
 * Shows each ReportEntity's attendance date in a row whose layout holds a title and an icon. Three
 * dispatcher types are wired to each holder, one for the whole row, one for the title and one for
 * the icon, each bound to this adapter and that holder.
 */
package app.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher. */
public final class AttendanceAdapter extends BaseListAdapter {
    public AttendanceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AttendanceViewHolder h = new AttendanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row3, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        // The title and the icon have their own click listeners, so a tap on either one is handled
        // by its own dispatcher and not by the row's.
        h.itemView.findViewById(R.id.item_row_tv_title).setOnClickListener(new ClickDispatcher2(this, h));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each entry must be a ReportEntity, or the cast throws.
        showText(holder, ((ReportEntity) items.get(position)).getAttendanceDate());
    }

    public static final class AttendanceViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
