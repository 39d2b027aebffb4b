package attendancelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.BaseListAdapter;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.ReportEntity;

/** Attendance days; a tap on a row goes to the listener with the row's item. */
public final class AttendanceAdapter extends BaseListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((ReportEntity) items.get(position)).getAttendanceDate());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new MultiClickListener(this));
        }

        public void onItemClick(View view) {
            if (listener != null) {
                listener.onItemClick(items.get(getAdapterPosition()), view, getAdapterPosition());
            }
        }
    }
}
