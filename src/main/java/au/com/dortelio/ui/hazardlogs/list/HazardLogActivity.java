package au.com.dortelio.ui.hazardlogs.list;

import android.os.Bundle;

import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The hazard logs; its log-out button asks before logging out. */
public final class HazardLogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hazard_log);
        findCachedView(R.id.hazard_log_btn_logout).setOnClickListener(new ClickHandler(this));
    }
}
