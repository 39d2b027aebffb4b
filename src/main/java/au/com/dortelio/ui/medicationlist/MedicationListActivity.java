package au.com.dortelio.ui.medicationlist;

import android.os.Bundle;

import app.listeners.ClickHandler;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The medication list; its filter label opens the filter popup. */
public final class MedicationListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_list);
        findCachedView(R.id.medication_list_tv_filter).setOnClickListener(new ClickHandler(this));
    }
}
