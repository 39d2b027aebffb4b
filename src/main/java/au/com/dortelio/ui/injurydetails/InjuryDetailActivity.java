/*
 * Hosts one incident report from the intent inside InjuryDetailFragment, passing the same report
 * on in the fragment's arguments. Submit asks the fragment to send the acknowledgment for the
 * session's parent id. The edit button's clicks go to a ClickHandler.
 */
package au.com.dortelio.ui.injurydetails;

import android.os.Bundle;
import app.injury.ui.InjuryDetailFragment;
import app.utils.UserSession;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** One incident report (extra INTENT_INJURY_REPORT) in InjuryDetailFragment; submit sends the parent's acknowledgment. */
public final class InjuryDetailActivity extends BaseActivity {

    public InjuryEntity mInjury;
    public InjuryDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_detail);
        mInjury = (InjuryEntity) getIntent().getSerializableExtra("INTENT_INJURY_REPORT");
        Bundle args = new Bundle();
        args.putSerializable("INTENT_INJURY_REPORT", mInjury);
        fragment = new InjuryDetailFragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so it is in place before any tap can reach it.
        getSupportFragmentManager().beginTransaction().replace(R.id.injury_detail_fl_container, fragment).commitNow();
        // The parent id is read when the button is tapped, not when the screen opens.
        findCachedView(R.id.injury_detail_btn_submit).setOnClickListener(v -> fragment.submitAcknowledgment(UserSession.parentId()));
        findCachedView(R.id.injury_detail_btn_edit).setOnClickListener(new app.listeners.ClickHandler(this));
    }
}
