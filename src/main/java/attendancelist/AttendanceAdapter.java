/*
 * Shows each ReportEntity as one plain TextView: the attendance date, then a line per attendance
 * built from the attendance_day string. Rows have no layout file. Taps go through
 * MultiClickListener to the holder and then to the inherited listener with the item, view and
 * position.
 */
package attendancelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.BaseListAdapter;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.AttendanceEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Attendance days; a tap on a row goes to the listener with the row's item. */
public final class AttendanceAdapter extends BaseListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare TextView made in code is the whole row, so onBindViewHolder casts itemView back
        // to TextView.
        return new ViewHolder(new TextView(parent.getContext()));
    }

    /** The day, then a line for each of its attendances: attending or not, signed in and signed out or not. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportEntity report = (ReportEntity) items.get(position);
        TextView row = (TextView) holder.itemView;
        // setText first clears the lines a recycled row held before; the appends below then add
        // fresh ones.
        row.setText(report.getAttendanceDate());
        for (AttendanceEntity day : report.getAttendances()) {
            // Boolean.TRUE.equals treats a null attending as not attending. The format gets three
            // values: attending or not, then yes or no for sign-in and for sign-out.
            row.append("\n" + row.getContext().getString(R.string.attendance_day, row.getContext().getString(Boolean.TRUE.equals(day.attending)
                    ? R.string.attending : R.string.not_attending), signed(row, day.signatureIn), signed(row, day.signatureOut)));
        }
    }

    private static String signed(TextView row, String signature) {
        // Null or empty signature reads as no; any other text reads as yes.
        return row.getContext().getString(signature == null || signature.isEmpty() ? R.string.no : R.string.yes);
    }

    /**
     * Non-static, so it reaches the adapter's items and listener.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new MultiClickListener(this));
        }

        public void onItemClick(View view) {
            if (listener != null) {
                // The position is read at tap time, so the item passed matches the row's current
                // place.
                listener.onItemClick(items.get(getAdapterPosition()), view, getAdapterPosition());
            }
        }
    }
}
