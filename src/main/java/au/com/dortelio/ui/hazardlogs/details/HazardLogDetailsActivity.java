/*
 * Shows one hazard log taken from the intent, with its status radio button preselected.
 * onLogUpdated receives the result of an update. The presenter and mLog are public, and the
 * presenter is also returned by getPresenter, for code handed this activity, such as the update
 * button's ClickHandler.
 */
package au.com.dortelio.ui.hazardlogs.details;

import android.os.Bundle;
import android.widget.RadioGroup;

import app.listeners.ClickHandler;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.HazardLogEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import hazardlog.HazardLogPresenter;
import hazardlog.HazardLogView;

/** One hazard log (extra intent_hazard_log): its status and progress notes are updated. */
public final class HazardLogDetailsActivity extends BaseActivity implements HazardLogView {
    public final HazardLogPresenter presenter = new HazardLogPresenter();
    public BaseEntity mLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hazard_log_details);
        presenter.view = this;
        // The extra is cast to HazardLogEntity right after, so it must be one. Only a status of
        // exactly Closed checks the closed button; any other value, null included, checks open.
        mLog = (BaseEntity) getIntent().getSerializableExtra("intent_hazard_log");
        ((RadioGroup) findCachedView(R.id.hazard_rg_status)).check("Closed".equals(((HazardLogEntity) mLog).status) ? R.id.hazard_rb_closed : R.id.hazard_rb_open);
        findCachedView(R.id.hazard_detail_btn_update).setOnClickListener(new ClickHandler(this));
    }

    public HazardLogPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onLogUpdated(boolean updated) {
        // A successful update closes the screen; a failed one keeps it open with its edits and
        // shows a message.
        if (updated) finish();
        else showMessage(R.string.update_fails);
    }
}
