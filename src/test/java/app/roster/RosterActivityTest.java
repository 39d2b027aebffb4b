/*
 * Exercises RosterActivity against the in-process ApiServer, signed in as staff member s1 of
 * centre c1: the week built from shifts, responsible persons, leave and bids; the filter spinner;
 * the day pager; shift dialogs, bids and acknowledgement; blockouts, the room picker and meetings.
 * Setup starts and resets the server, writes the session preferences, then waits for the week,
 * staff list and filter adapter. waitFor sleeps and idles the main looper in turns, so work posted
 * back to the main thread runs between checks. bind and day lay lists out at a fixed size so
 * RecyclerView creates rows that can be read.
 */
package app.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.CentreScreensTest;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity;
import listeners.ItemClickListener;
import prefs.AppPreferences;
import server.ApiServer;
import topics.TopicOperationStore;
import topics.TopicSyncTask;

@RunWith(RobolectricTestRunner.class)
public class RosterActivityTest {
    private RosterActivity activity;
    /**
     * Collects, in order, the items that RosterAdapter passes to the click listener built in bind.
     */
    private final List<Object> clicked = new ArrayList<>();

    @Before
    public void openRoster() throws Exception {
        // A plain Activity is set up only to obtain the Application that the server is started
        // with.
        ApiServer.start(Robolectric.setupActivity(android.app.Activity.class).getApplication());
        ApiServer.reset();
        AppPreferences.Companion.setString("pref_user_id", "s1");
        AppPreferences.Companion.setString("pref_user_tkn", "tkn-s1");
        AppPreferences.Companion.setString("pref_centre_id", "c1");
        // The staff user type is what noteShowsToStaffOnly and parentCannotBid later switch away
        // from.
        AppPreferences.Companion.setString("pref_user_type", "staff");
        activity = Robolectric.buildActivity(RosterActivity.class).setup().get();
        // All three are awaited because the tests read each of them.
        waitFor(() -> activity.week != null && !activity.staff.isEmpty() && filters().getAdapter() != null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 rounds of 10 ms, about five seconds, and stops early once done
        // is true; idling after each sleep runs callbacks posted to the main thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check turns a timeout into a failure, so a test never goes on with partly
        // loaded data.
        assertTrue(done.getAsBoolean());
    }

    private Spinner filters() {
        return activity.findViewById(R.id.roster_spn_filter);
    }

    private List<String> names(RosterEntity day) {
        List<String> names = new ArrayList<>();
        for (BaseEntity row : day.getChildList()) {
            // A HomePopupEntity row is named by its shift text and any other row is cast to
            // UserEntity and named by its name, so a row that is neither throws
            // ClassCastException.
            names.add(row instanceof HomePopupEntity ? ((HomePopupEntity) row).getShift() : ((UserEntity) row).getName());
        }
        return names;
    }

    /** A day's rows as RosterAdapter binds them, laid out. */
    private RecyclerView bind(RosterEntity day) {
        // The adapter gets a day's rows and responsible persons plus the activity's comments, just
        // as the screen supplies them, but sits outside the activity's layout.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RosterAdapter(activity, new ItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                clicked.add(item);
            }
        }, day.getChildList(), day.getRp(), activity.comments));
        // Without an exact measure and a layout pass the list has no child views; 1000 by 5000
        // pixels leaves room for every row the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is a laid-out child index, which matches the adapter position only while the list is
        // unscrolled, as it is after bind.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void weekIsSevenDaysWithShiftsRpLeaveAndBidsByDay() {
        assertEquals(7, activity.week.size());
        // The first day is Monday, and its title starts with the short day name followed by a
        // newline.
        assertTrue(activity.week.get(0).getGroupTitle().startsWith("Mon \n"));
        // Monday lists each room name followed by its shift time: three pairs, the last being the
        // Programming block.
        assertEquals("[Babies, 7:00 - 15:00, Toddlers, 9:00 - 17:00, Programming, 15:00 - 16:00]", names(activity.week.get(0)).toString());
        assertEquals(2, activity.week.get(0).getRp().size());
        List<BaseEntity> tuesday = activity.week.get(1).getChildList();
        // Tuesday's last two rows are a Leave entry and then a row marked as checked.
        assertEquals("Leave", ((UserEntity) tuesday.get(tuesday.size() - 2)).getName());
        assertTrue(tuesday.get(tuesday.size() - 1).isChecked());
        // Wednesday already holds one bid, from s2.
        assertEquals("s2", activity.week.get(2).getShiftBidding().get(0).getStaffId());
        assertEquals("Staff meeting on Thursday at 6pm.", activity.comments);
    }

    @Test
    public void leaveListShowsStaffTypeAndDay() {
        RecyclerView leave = activity.findViewById(R.id.roster_rv_leave);
        leave.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        leave.layout(0, 0, 1000, 500);
        assertEquals("Ben Jones", text(leave, 0, R.id.item_roster_leave_name));
        assertEquals("Annual leave", text(leave, 0, R.id.item_roster_leave_type));
        assertEquals("Tuesday", text(leave, 0, R.id.item_roster_leave_day));
    }

    @Test
    public void roomsGiveTheFiltersAfterAll() {
        // There are six filter entries, from All at index 0 to Not rostered on at index 5; the
        // filter test uses index 4 for s1's own shifts and index 1 for a single room.
        assertEquals(6, filters().getAdapter().getCount());
        assertEquals("All", filters().getAdapter().getItem(0));
        assertEquals("Not rostered on", filters().getAdapter().getItem(5));
    }

    @Test
    public void shiftsGiveTheCentresStaff() {
        assertEquals("s2", activity.staff.get(1).getId());
        assertEquals("Ben Jones", activity.staff.get(1).getName());
    }

    @Test
    public void filtersShowStaffNotRosteredOnOwnShiftsSortedOrOneRoom() throws Exception {
        // Not rostered on replaces each day's rows with the staff who have no shift that day:
        // nobody on Monday, Ben Jones on Tuesday, and both staff on Saturday at index 5.
        filters().setSelection(5);
        waitFor(() -> activity.rosterList.get(0).getChildList().isEmpty());
        assertEquals("[Ben Jones]", names(activity.rosterList.get(1)).toString());
        assertEquals("[Anna Smith, Ben Jones]", names(activity.rosterList.get(5)).toString());
        // Own shifts keeps only s1's shifts, and Monday's two are expected with 15:00 - 16:00
        // ahead of 7:00 - 15:00.
        filters().setSelection(4);
        waitFor(() -> activity.rosterList.get(0).getChildList().size() == 2);
        assertEquals("[15:00 - 16:00, 7:00 - 15:00]", names(activity.rosterList.get(0)).toString());
        // Index 1 keeps only one room, leaving Monday with Babies and its shift.
        filters().setSelection(1);
        waitFor(() -> names(activity.rosterList.get(0)).toString().equals("[Babies, 7:00 - 15:00]"));
        List<RosterEntity> loaded = activity.week;
        activity.getPresenter().loadWeek(activity, activity.mCal);
        // The wait needs a new week list, checked by identity against loaded, and also the
        // Babies-only rows, so a reload that dropped the selected filter would time out.
        waitFor(() -> activity.week != loaded && names(activity.rosterList.get(0)).toString().equals("[Babies, 7:00 - 15:00]"));
    }

    @Test
    public void headerShowsResponsiblePersonsEarlyFirstLateLast() {
        // A day's first row is the header; its tile container holds one tile per responsible
        // person, the early session first and the late one after it.
        android.view.ViewGroup tiles = bind(activity.week.get(0)).getChildAt(0).findViewById(R.id.item_roster_rp_ll_shift);
        assertEquals("Anna Smith", ((TextView) tiles.getChildAt(0).findViewById(R.id.item_roster_tv_rp_name)).getText().toString());
        assertEquals("late Session", ((TextView) tiles.getChildAt(1).findViewById(R.id.item_roster_tv_session)).getText().toString());
        // Thursday, index 3, has no responsible person, so the header shows the
        // no_responsible_person text in place of tiles.
        assertEquals(activity.getString(R.string.no_responsible_person), text(bind(activity.week.get(3)), 0, R.id.item_roster_rp_tv));
    }

    @Test
    public void entriesShowRoomShiftAndLeaveRowsAndANameClickGivesTheShift() {
        RecyclerView list = bind(activity.week.get(1));
        // Tuesday's rows are a room header at 1, a qualification at 2, a lunch shown as "-" at 4
        // and a leave row at 6 that carries both the name and the leave type.
        assertEquals("Babies", text(list, 1, R.id.item_roster_tv_header));
        assertEquals("Diploma", text(list, 2, R.id.item_roster_tv_qualify));
        assertEquals("-", text(list, 4, R.id.item_roster_tv_lunch));
        assertEquals("Ben Jones", text(list, 6, R.id.item_roster_tv_name_staff_filter));
        assertEquals("Annual leave", text(list, 6, R.id.item_roster_tv_leave_type));
        // Clicking the name on row 4 hands that row's HomePopupEntity to the listener, and its
        // staff id reads Vacant.
        list.getChildAt(4).findViewById(R.id.item_roster_tv_name).performClick();
        assertEquals("Vacant", ((HomePopupEntity) clicked.get(0)).getStaffId());
    }

    @Test
    public void noteShowsToStaffOnly() {
        // Monday's row 7 carries the note; binding again after the user type changes to Parent
        // must hide it.
        assertEquals(View.VISIBLE, bind(activity.week.get(0)).getChildAt(7).findViewById(R.id.roster_tv_note).getVisibility());
        AppPreferences.Companion.setString("pref_user_type", "Parent");
        assertEquals(View.GONE, bind(activity.week.get(0)).getChildAt(7).findViewById(R.id.roster_tv_note).getVisibility());
    }

    @Test
    public void bidIsStoredThenShownAndTheWeekReloaded() throws Exception {
        JsonObject bid = new JsonObject();
        bid.addProperty("RoomId", "r2");
        bid.addProperty("Shift", "9:00-17:00");
        bid.addProperty("Day", "Tuesday");
        // WeekStarting is taken from the loaded week so that the bid belongs to the week on
        // screen.
        bid.addProperty("WeekStarting", activity.week.get(0).getWeekStarting());
        activity.getPresenter().addBid(bid);
        waitFor(() -> activity.week.get(1).getShiftBidding().size() == 1);
        // The body sent carries no StaffId, yet the bid must be credited to the signed-in s1.
        assertEquals("s1", activity.week.get(1).getShiftBidding().get(0).getStaffId());
        assertEquals(activity.getString(R.string.bid_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedBidReportsFalse() throws Exception {
        // With an unknown token the server refuses, so even an empty bid must end in the
        // bid_failed toast.
        AppPreferences.Companion.setString("pref_user_tkn", "nobody");
        activity.getPresenter().addBid(new JsonObject());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.bid_failed), ShadowToast.getTextOfLatestToast());
    }

    /** Next week (every day still to come), its day on the pager's page, laid out. */
    private RecyclerView nextWeek(int page) throws Exception {
        // Working on a clone leaves mCal unchanged until the new calendar is assigned; seven days
        // on, every day of the week is still ahead, as the vacant-shift tests need.
        Calendar next = (Calendar) activity.mCal.clone();
        next.add(Calendar.DAY_OF_MONTH, 7);
        activity.mCal = next;
        activity.getPresenter().loadWeek(activity, next);
        // Done once the first day's week-starting date equals next in yyyy-MM-dd form.
        waitFor(() -> date(next).equals(activity.rosterList.get(0).getWeekStarting()));
        return day(page);
    }

    private RecyclerView day(int page) {
        ViewPager pager = activity.findViewById(R.id.roster_view_pager);
        // Laying out the whole decor view makes the pager attach the selected page, and idling
        // runs the pending fragment work; the page's list then gets its own layout pass so its
        // rows exist.
        pager.setCurrentItem(page);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1000, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // fragments is indexed by page, so a page number and a day index agree.
        RecyclerView list = ((RosterPagerAdapter) pager.getAdapter()).fragments.get(page).getView().findViewById(R.id.fm_roster_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static String date(Calendar day) {
        // Fixing Locale.US keeps the formatted digits from depending on the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static void tapName(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.item_roster_tv_name).performClick();
    }

    @Test
    public void pagerShowsADayAPageInItsList() throws Exception {
        RecyclerView list = nextWeek(0);
        RosterPagerAdapter pages = (RosterPagerAdapter) ((ViewPager) activity.findViewById(R.id.roster_view_pager)).getAdapter();
        // There is one page per day, and each page is titled with that day's group title.
        assertEquals(7, pages.getCount());
        assertEquals(activity.week.get(0).getGroupTitle(), pages.getPageTitle(0));
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        // Next week's Monday has six rows, and row 2 is a vacant shift.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Vacant", text(list, 2, R.id.item_roster_tv_name));
    }

    @Test
    public void vacantShiftBidIsConfirmedSentAndRefusedTheSecondTime() throws Exception {
        // A staff member tapping a vacant shift first gets the shift_bidding confirmation, and the
        // bid is sent only after the positive button.
        tapName(nextWeek(0), 2);
        assertEquals(activity.getString(R.string.shift_bidding), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.week.get(0).getShiftBidding().size() == 1);
        JsonObject bid = ApiServer.last("updateRoster").getAsJsonObject("staff");
        // The last updateRoster request must carry s1, room r1, the 7:00-15:00 shift, mCal's full
        // weekday name in the default locale and mCal's date as WeekStarting.
        assertEquals("s1 r1 7:00-15:00 " + new SimpleDateFormat("EEEE").format(activity.mCal.getTime()) + " " + date(activity.mCal),
                bid.get("StaffId").getAsString() + " " + bid.get("RoomId").getAsString() + " " + bid.get("Shift").getAsString() + " "
                        + bid.get("Day").getAsString() + " " + bid.get("WeekStarting").getAsString());
        // Once the week shows this bid, tapping the same shift again gives the bid_shift_already
        // message instead of a new confirmation.
        tapName(day(0), 2);
        assertEquals(activity.getString(R.string.bid_shift_already), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void parentCannotBid() throws Exception {
        RecyclerView list = nextWeek(0);
        // The user type changes only after the list is bound, and clearing earlier dialogs means a
        // null result proves this tap opened none.
        AppPreferences.Companion.setString("pref_user_type", "parent");
        ShadowAlertDialog.reset();
        tapName(list, 2);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void otherStaffShiftShowsTheirWeekWithoutAcknowledge() throws Exception {
        // Row 4 is another staff member's shift: the dialog names Ben Jones, hides acknowledge,
        // lists a single shift and gives his week's total.
        tapName(nextWeek(0), 4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ben Jones", ((TextView) dialog.findViewById(R.id.dialog_roster_medication_lb_info)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_roster_medication_btn_acknowledge).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) dialog.findViewById(R.id.dialog_roster_medication_ll_roster)).getChildCount());
        assertEquals("Roster this week - 8 hr 0 min", ((TextView) dialog.findViewById(R.id.dialog_roster_medication_lb_roster)).getText().toString());
    }

    @Test
    public void ownShiftLeavesProgrammingOutOfTheHoursAndAcknowledgesTheWeek() throws Exception {
        // Row 2 of the Tuesday page is s1's own shift: the dialog lists two shifts, the 8 hr 30
        // min total leaves out the Programming hours, and acknowledge is shown.
        tapName(nextWeek(1), 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, ((android.view.ViewGroup) dialog.findViewById(R.id.dialog_roster_medication_ll_roster)).getChildCount());
        assertEquals("Roster this week - 8 hr 30 min", ((TextView) dialog.findViewById(R.id.dialog_roster_medication_lb_roster)).getText().toString());
        dialog.findViewById(R.id.dialog_roster_medication_btn_acknowledge).performClick();
        waitFor(() -> activity.getString(R.string.roster_acknowledged).equals(ShadowToast.getTextOfLatestToast()));
        // Acknowledging sends setRosterStatus with the week-start date in its Status field.
        assertEquals(date(activity.mCal), ApiServer.last("setRosterStatus").getAsJsonObject("staff").get("Status").getAsString());
    }

    @Test
    public void topicSyncTaskGetsTheSavedTopicQueueOnce() throws Exception {
        // Seeds the saved topic queue under this preferences file and key; clearing the static
        // cache makes the next load read it again.
        activity.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("topic_operation_queue", "S!news,U!old").commit();
        TopicOperationStore.cache = null;
        ShiftCallable callable = new ShiftCallable(activity, Executors.newSingleThreadScheduledExecutor(), null, null, null);
        // The comma-separated queue must load as two operations, and a second call must return a
        // task sharing the same store, so the queue is read once.
        TopicSyncTask task = (TopicSyncTask) callable.call();
        assertEquals("[S!news, U!old]", task.store.queue.operations.toString());
        assertEquals(task.store, ((TopicSyncTask) callable.call()).store);
    }

    @Test
    public void blockoutButtonBlocksOutTheDayShown() throws Exception {
        ((View) day(2).getParent()).findViewById(R.id.roster_btn_blockout).performClick();
        waitFor(() -> activity.getString(R.string.blockout_added).equals(ShadowToast.getTextOfLatestToast()));
        // Moving mCal on by two days gives that day's date, which must be the date of the first
        // stored blockout.
        activity.mCal.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(date(activity.mCal), ApiServer.stored("blockouts").get(0).getAsJsonObject().get("date").getAsString());
    }

    @Test
    public void pickedRoomFiltersTheRoster() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.roster_room_picker)).getChildAt(2).performClick();
        waitFor(() -> names(activity.rosterList.get(0)).toString().equals("[Toddlers, 9:00 - 17:00]"));
    }

    @Test
    public void shiftRowShowsTheStaffsWeek() throws Exception {
        // Laying out page 0 is what gives the shifts list rows to read.
        day(0);
        // Row 1 of the shifts list joins the staff name, room and shift time.
        assertEquals("Ben Jones  Toddlers  9:00 - 17:00", CentreScreensTest.text(activity, R.id.roster_rv_shifts, 1));
        CentreScreensTest.row(activity, R.id.roster_rv_shifts, 1).performClick();
        assertEquals("Ben Jones", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_roster_medication_lb_info)).getText().toString());
    }

    @Test
    public void meetingRowOpensTheMeetingItsStaffAndRsvp() throws Exception {
        CentreScreensTest.row(activity, R.id.roster_rv_meetings, 0).performClick();
        // The started intent is passed to a new StaffMeetingDetailsActivity, because Robolectric
        // does not launch it.
        StaffMeetingDetailsActivity meeting = Robolectric.buildActivity(StaffMeetingDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The apologies tab lists Ben Jones first, and the attending tab lists Anna Smith.
        meeting.findViewById(R.id.meeting_detail_tv_apologies).performClick();
        assertEquals("Ben Jones", CentreScreensTest.text(meeting, R.id.meeting_detail_rv, 0));
        meeting.findViewById(R.id.meeting_detail_tv_attending).performClick();
        assertEquals("Attending Anna Smith", ((TextView) meeting.findViewById(R.id.meeting_detail_tv_list_title)).getText() + " "
                + CentreScreensTest.text(meeting, R.id.meeting_detail_rv, 0));
        CentreScreensTest.row(meeting, R.id.meeting_detail_rv, 0).performClick();
        // Tapping an attendee opens a screen whose intent_timeline_filter holds that staff
        // member's id.
        assertEquals("s1", shadowOf(meeting).getNextStartedActivity().getStringExtra("intent_timeline_filter"));
        ((RadioButton) meeting.findViewById(R.id.meeting_detail_rb_apologies)).setChecked(true);
        // With Apologies checked, the RSVP sends updateMeetingAttendance for meet1 marked
        // Apologies.
        meeting.findViewById(R.id.meeting_detail_btn_rsvp).performClick();
        waitFor(() -> meeting.getString(R.string.attendance_updated).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = ApiServer.last("updateMeetingAttendance").getAsJsonObject("staffMeeting");
        assertEquals("meet1 Apologies", sent.get("Id").getAsString() + " " + sent.get("Attendance").getAsString());
        RosterActivity roster = Robolectric.buildActivity(RosterActivity.class).setup().get(); // opened again, s1 sends apologies
        CentreScreensTest.row(roster, R.id.roster_rv_meetings, 0).performClick();
        StaffMeetingDetailsActivity again = Robolectric.buildActivity(StaffMeetingDetailsActivity.class, shadowOf(roster).getNextStartedActivity()).setup().get();
        // After s1's apology, the meeting should count 0 attending and 2 apologies.
        assertEquals("0 2", ((TextView) again.findViewById(R.id.meeting_detail_tv_attending)).getText() + " " + ((TextView) again.findViewById(R.id.meeting_detail_tv_apologies)).getText());
    }
}
