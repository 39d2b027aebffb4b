/*
 * Shows one staff meeting from the serialized entity in the intent. onCreate reads the entity,
 * titles the screen and writes the attending and apology counts, giving each count's click
 * dispatcher its own list. showStaffs and showStaffList put a list and its heading into the shared
 * staff adapter. A tapped staff member opens the main screen filtered to that member.
 */
package au.com.dortelio.ui.staffmeetings.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.base.BaseView;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.StaffMeetingEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.main.MainActivity;
import listeners.ItemClickListener;
import staff.StaffAdapter;

/** A staff meeting: who attends and who sent apologies; tapping a count lists them under a heading. */
public final class StaffMeetingDetailsActivity extends BaseActivity implements BaseView, ItemClickListener {
    public static int classInitFlag;
    /** The meeting shown (intent_staff_meeting). */
    public BaseEntity mMeeting;
    private final StaffMeetingDetailsPresenter presenter = new StaffMeetingDetailsPresenter();
    private final StaffAdapter staffs = new StaffAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_meeting_details);
        presenter.view = this;
        // The extra is read as a BaseEntity, and the cast below requires it to be a
        // StaffMeetingEntity.
        mMeeting = (BaseEntity) getIntent().getSerializableExtra("intent_staff_meeting");
        findCachedView(R.id.meeting_detail_btn_rsvp).setOnClickListener(new app.clicks.ClickDispatcher(this));
        staffs.listener = this;
        ((RecyclerView) findCachedView(R.id.meeting_detail_rv)).setAdapter(staffs);
        StaffMeetingEntity meeting = (StaffMeetingEntity) mMeeting;
        setTitle(meeting.title);
        // Only the counts are set here; the staff list fills when showStaffs or showStaffList is
        // called.
        showAttending(meeting.attending);
        showApologies(meeting.apologies);
    }

    public StaffMeetingDetailsPresenter getPresenter() {
        return presenter;
    }

    public void showApologies(ArrayList<UserEntity> staffs) {
        TextView apologies = (TextView) findCachedView(R.id.meeting_detail_tv_apologies);
        // The count is the list size, so three attendees show "3", and the same list goes to the
        // dispatcher for the listing.
        apologies.setText(String.valueOf(staffs.size()));
        apologies.setOnClickListener(new ClickDispatcher3(this, staffs));
    }

    public void showAttending(ArrayList<UserEntity> staffs) {
        TextView attending = (TextView) findCachedView(R.id.meeting_detail_tv_attending);
        attending.setText(String.valueOf(staffs.size()));
        attending.setOnClickListener(new ClickDispatcher2(this, staffs));
    }

    /**
     * Delegates unchanged to showStaffList, where title is a string resource id read by
     * TextView.setText(int).
     */
    public void showStaffs(ArrayList staffs, int title) {
        showStaffList(staffs, title);
    }

    /** Lists staffs under the heading title. */
    public void showStaffList(ArrayList staffs, int title) {
        ((TextView) findCachedView(R.id.meeting_detail_tv_list_title)).setText(title);
        this.staffs.setItems(staffs);
    }

    /** A listed staff member's posts. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        UserEntity staff = (UserEntity) item;
        // The main screen receives the member's id as the timeline filter and their name as its
        // title.
        startActivity(new Intent(this, MainActivity.class).putExtra("intent_timeline_filter", staff.getId())
                .putExtra("intent_timeline_title", staff.getName()));
    }
}
