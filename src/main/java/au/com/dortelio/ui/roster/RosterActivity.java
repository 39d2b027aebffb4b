/*
 * Shows a week of the staff roster as seven day pages and lets the user filter them. onCreate
 * fixes mCal to the week's Monday and starts three presenter loads (week, rooms, shifts) plus the
 * staff meetings request. Their answers arrive at showWeek, showRooms, showShifts and the meetings
 * adapter in no fixed order. The filter spinner filled by showRooms and the room picker both lead
 * to presenter.filter, which gets the loaded week and the staff list built by showShifts.
 * showRoster rebuilds the pager from whatever days it is handed, and adding the current page index
 * to mCal gives the day shown.
 */
package au.com.dortelio.ui.roster;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import api.BaseCallback;
import app.base.BasePresenter;
import app.date.DateUtils;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.reminder.ReminderAdapter;
import app.room.RoomPicker;
import app.roster.LeaveAdapter;
import app.roster.RosterFragment;
import app.roster.RosterPagerAdapter;
import app.roster.RosterPresenter;
import app.roster.RosterView;
import app.shift.ShiftAdapter;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.StaffMeetingEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity;
import listeners.ItemClickListener;
import retrofit2.Call;
import retrofit2.Response;

/** The staff roster of a week: a page a day, the week's leave, filters by room, own shifts and staff not rostered on. */
public final class RosterActivity extends BaseActivity implements RosterView, ItemClickListener, RoomPicker.RoomSelectListener {
    /** Monday of the week shown. */
    public Calendar mCal;
    /** The week as loaded, and the days the pages show (the week, or the week filtered). */
    public ArrayList<RosterEntity> week;
    public List<RosterEntity> rosterList;
    /** The staff of the centre's shifts, checked by the "not rostered on" filter. */
    public final List<UserEntity> staff = new ArrayList<>();
    /** The week's note for staff. */
    public String comments;
    private final RosterPresenter presenter = new RosterPresenter();
    private final ShiftAdapter shifts = new ShiftAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roster);
        presenter.view = this;
        mCal = Calendar.getInstance();
        // The first day must be set before DAY_OF_WEEK, so that Monday is found inside a
        // Monday-to-Sunday week: a Thursday goes back three days and a Sunday back six, and
        // resetTime then clears the time of day.
        mCal.setFirstDayOfWeek(Calendar.MONDAY);
        mCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        DateUtils.resetTime(mCal);
        ((RecyclerView) findViewById(R.id.roster_rv_leave)).setLayoutManager(new LinearLayoutManager(this));
        // The week's seven pages stay made, so a new week can drop them all.
        ((ViewPager) findViewById(R.id.roster_view_pager)).setOffscreenPageLimit(6);
        // Shift taps and meeting taps both come back to onItemClick.
        shifts.listener = this;
        ((RecyclerView) findViewById(R.id.roster_rv_shifts)).setAdapter(shifts);
        ReminderAdapter meetings = new ReminderAdapter(this);
        meetings.listener = this;
        ((RecyclerView) findViewById(R.id.roster_rv_meetings)).setAdapter(meetings);
        // The meetings list is filled straight from the response body, without going through the
        // presenter.
        new ApiClient().service.getStaffMeetings(JsonRequests.session("staffMeeting")).enqueue(new BaseCallback<List<StaffMeetingEntity>>() {
            @Override
            public void onResponse(Call<List<StaffMeetingEntity>> call, Response<List<StaffMeetingEntity>> response) {
                meetings.setItems(response.body());
            }
        });
        // The loads start only after the views and adapters exist, because each answer writes into
        // them.
        presenter.loadWeek(this, mCal);
        presenter.loadRooms();
        presenter.loadShifts();
    }

    @Override
    protected void onDestroy() {
        // The presenter's reference to this activity is cleared before the base teardown.
        presenter.view = null;
        super.onDestroy();
    }

    public RosterPresenter getPresenter() {
        return presenter;
    }

    public BasePresenter<RosterView> getBasePresenter() {
        return presenter;
    }

    /** The day of the page shown. */
    public Calendar getSelectedCalendar() {
        // The clone leaves mCal on Monday; for example, page 3 added to a Monday gives that week's
        // Thursday.
        Calendar day = (Calendar) mCal.clone();
        day.add(Calendar.DAY_OF_MONTH, ((ViewPager) findViewById(R.id.roster_view_pager)).getCurrentItem());
        return day;
    }

    @Override
    public void showWeek(ArrayList<RosterEntity> days, ArrayList<UserEntity> leaves, String comments) {
        week = days;
        this.comments = comments;
        ((RecyclerView) findViewById(R.id.roster_rv_leave)).setAdapter(new LeaveAdapter(this, leaves));
        Spinner filters = findViewById(R.id.roster_spn_filter);
        // Until showRooms gives the spinner its adapter there is no selected item, so the
        // unfiltered week goes straight to showRoster; once a filter is selected, a reloaded week
        // is filtered the same way.
        if (filters.getSelectedItem() != null) {
            presenter.filter(this, days, (String) filters.getSelectedItem(), staff);
        } else {
            showRoster(days);
        }
        hideLoading();
    }

    /** A page a day; the pages of the days shown before are dropped, so each page reads its new day. */
    @Override
    public void showRoster(List<RosterEntity> days) {
        rosterList = days;
        ViewPager pager = findViewById(R.id.roster_view_pager);
        // The current page is read before the adapter is removed, so the same weekday is shown
        // again after the rebuild.
        int page = pager.getCurrentItem();
        // A copy is taken so the loop works on a fixed snapshot of the manager's fragments.
        List<Fragment> shown = new ArrayList<>(getSupportFragmentManager().getFragments());
        pager.setAdapter(null);
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        // Every fragment the support manager holds is removed here, not only the pager's.
        for (Fragment old : shown) {
            removal.remove(old);
        }
        // commitNow finishes the removal before the new adapter is set, so no old page is reused
        // for a different day.
        removal.commitNow();
        pager.setAdapter(new RosterPagerAdapter(getSupportFragmentManager(), days));
        pager.setCurrentItem(page);
    }

    /** The filters: the rooms ("All" first), then own shifts and staff not rostered on. */
    @Override
    public void showRooms(ArrayList<RoomEntity> rooms) {
        // For rooms A and B the entries are A, B, the own-shift entry, then the not-rostered-on
        // entry, and positions in this list match the spinner's.
        List<String> filters = new ArrayList<>();
        for (RoomEntity room : rooms) {
            filters.add(room.getRoomName());
        }
        filters.add(getString(R.string.my_shift));
        filters.add(getString(R.string.not_restered_on));
        Spinner spinner = findViewById(R.id.roster_spn_filter);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, filters));
        RoomPicker picker = findViewById(R.id.roster_room_picker);
        picker.listener = this;
        picker.setRooms(rooms);
        // The listener is set after the adapter. A selection made before showWeek has stored a
        // week is ignored, and showWeek then applies whatever is selected.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (week != null) {
                    presenter.filter(RosterActivity.this, week, filters.get(position), staff);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showShifts(List<HomePopupEntity> shifts) {
        if (shifts == null) shifts = List.of(); // a refused request has no body
        // Keying by staff id with putIfAbsent keeps each member once, named from their first
        // shift, in first-seen order; shifts with ids 4, 7, 4 give members 4 and 7.
        LinkedHashMap<String, UserEntity> members = new LinkedHashMap<>();
        for (HomePopupEntity shift : shifts) {
            UserEntity member = new UserEntity();
            member.setId(shift.getStaffId());
            member.setName(shift.getUsername());
            members.putIfAbsent(shift.getStaffId(), member);
        }
        // The same staff list object is cleared and refilled, so the filter always reads the
        // current members.
        staff.clear();
        staff.addAll(members.values());
        this.shifts.setItems(shifts);
    }

    /** A picked room filters the roster as its filter entry does. */
    @Override
    public void onRoomSelected(RoomEntity room) {
        Spinner filters = findViewById(R.id.roster_spn_filter);
        // Moves the spinner to the entry with the room's name, and the spinner's listener then
        // runs the filter when the selection changes.
        filters.setSelection(((ArrayAdapter<String>) filters.getAdapter()).getPosition(room.getRoomName()));
    }

    /** A shift opens as on the day's page; a meeting opens its details. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        if (item instanceof HomePopupEntity) {
            // A shift is handed to the current page's fragment, found by the pager's index in the
            // adapter's fragment list.
            ViewPager pager = findViewById(R.id.roster_view_pager);
            ((RosterFragment) ((RosterPagerAdapter) pager.getAdapter()).fragments.get(pager.getCurrentItem())).onItemClick(item, view, position);
        } else {
            // Any other item is treated as a meeting and passed serialized under
            // intent_staff_meeting.
            startActivity(new Intent(this, StaffMeetingDetailsActivity.class).putExtra("intent_staff_meeting", (StaffMeetingEntity) item));
        }
    }

    /** A sent bid shows in the week once reloaded. */
    @Override
    public void setBidAddResult(boolean added) {
        showMessage(added ? R.string.bid_added : R.string.bid_failed);
        if (added) {
            // Reloads the week of the same Monday; a failed bid only gets its message.
            presenter.loadWeek(this, mCal);
        }
    }

    @Override
    public void setBlockoutResult(boolean added) {
        // A blockout only gets a message, and the week is not reloaded.
        showMessage(added ? R.string.blockout_added : R.string.blockout_failed);
    }
}
