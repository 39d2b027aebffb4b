package au.com.dortelio.ui.notattending;

import app.clicks.ClickDispatcher;
import android.os.Bundle;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Days a child will not attend: its date label lists them (yyyy-MM-dd, comma-separated). */
public final class NotAttendingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_attending);
        findCachedView(R.id.not_attendance_tv_date).setOnClickListener(new ClickDispatcher(this));
    }
}
