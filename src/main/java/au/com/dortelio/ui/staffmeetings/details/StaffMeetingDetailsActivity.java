package au.com.dortelio.ui.staffmeetings.details;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.base.BaseView;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A staff meeting: who attends and who sent apologies; tapping a count lists them under a heading. */
public final class StaffMeetingDetailsActivity extends BaseActivity implements BaseView {
    public static int classInitFlag;
    /** The meeting shown (intent_staff_meeting). */
    public BaseEntity mMeeting;
    private final StaffMeetingDetailsPresenter presenter = new StaffMeetingDetailsPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_meeting_details);
        presenter.view = this;
        mMeeting = (BaseEntity) getIntent().getSerializableExtra("intent_staff_meeting");
        findCachedView(R.id.meeting_detail_btn_rsvp).setOnClickListener(new app.clicks.ClickDispatcher(this));
    }

    public StaffMeetingDetailsPresenter getPresenter() {
        return presenter;
    }

    public void showApologies(ArrayList<UserEntity> staffs) {
        TextView apologies = (TextView) findCachedView(R.id.meeting_detail_tv_apologies);
        apologies.setText(String.valueOf(staffs.size()));
        apologies.setOnClickListener(new ClickDispatcher3(this, staffs));
    }

    public void showAttending(ArrayList<UserEntity> staffs) {
        TextView attending = (TextView) findCachedView(R.id.meeting_detail_tv_attending);
        attending.setText(String.valueOf(staffs.size()));
        attending.setOnClickListener(new ClickDispatcher2(this, staffs));
    }

    public void showStaffs(ArrayList staffs, int title) {
        showStaffList(staffs, title);
    }

    /** Lists staffs by name under the heading title. */
    public void showStaffList(ArrayList staffs, int title) {
        StringBuilder names = new StringBuilder();
        for (Object staff : staffs) names.append(((UserEntity) staff).getName()).append('\n');
        ((TextView) findCachedView(R.id.meeting_detail_tv_list_title)).setText(title);
        ((TextView) findCachedView(R.id.meeting_detail_tv_list)).setText(names.toString().trim());
    }
}
