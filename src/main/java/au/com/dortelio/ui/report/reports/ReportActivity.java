package au.com.dortelio.ui.report.reports;

import app.clicks.ClickDispatcher;
import android.os.Bundle;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;

/** Reports; its page is the attendances, whose children can be moved to another room. */
public final class ReportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        findCachedView(R.id.report_btn_change_room).setOnClickListener(new ClickDispatcher(this));
        if (savedInstanceState == null) {
            replaceFragment(new AttendancesFragment(), false);
        }
    }
}
