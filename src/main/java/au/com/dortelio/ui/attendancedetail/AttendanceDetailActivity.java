package au.com.dortelio.ui.attendancedetail;

import android.os.Bundle;
import android.widget.TextView;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A child's attendance by week; the arrows move a week back or forward. */
public final class AttendanceDetailActivity extends BaseActivity {

    public Calendar mCal = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_detail);
        findCachedView(R.id.attendance_detail_imv_prev).setOnClickListener(new MultiClickListener(this));
        findCachedView(R.id.attendance_detail_imv_next).setOnClickListener(new app.listeners.ClickHandler(this));
        loadAttendance(false);
    }

    /** Shows the week that holds mCal. */
    public void loadAttendance(boolean reload) {
        Calendar start = (Calendar) mCal.clone();
        start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        ((TextView) findCachedView(R.id.attendance_detail_tv_week))
                .setText(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(start.getTime()));
    }
}
