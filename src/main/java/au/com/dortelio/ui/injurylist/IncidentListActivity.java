package au.com.dortelio.ui.injurylist;

import android.os.Bundle;

import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The incident list; its filter label opens the filter popup. */
public final class IncidentListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_list);
        findCachedView(R.id.incident_list_tv_filter).setOnClickListener(new ClickHandler(this));
    }
}
