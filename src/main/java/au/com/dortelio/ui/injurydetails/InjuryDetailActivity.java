package au.com.dortelio.ui.injurydetails;

import android.os.Bundle;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** One incident report (extra INTENT_INJURY_REPORT). */
public final class InjuryDetailActivity extends BaseActivity {

    public InjuryEntity mInjury;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_detail);
        mInjury = (InjuryEntity) getIntent().getSerializableExtra("INTENT_INJURY_REPORT");
        findCachedView(R.id.injury_detail_btn_edit).setOnClickListener(new app.listeners.ClickHandler(this));
    }
}
