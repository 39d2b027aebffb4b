package app.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.roster.RosterActivity;
import listeners.ItemClickListener;
import prefs.AppPreferences;
import server.ApiServer;
import topics.TopicOperationStore;
import topics.TopicSyncTask;

@RunWith(RobolectricTestRunner.class)
public class RosterActivityTest {
    private RosterActivity activity;
    private final List<Object> clicked = new ArrayList<>();

    @Before
    public void openRoster() throws Exception {
        ApiServer.start(Robolectric.setupActivity(android.app.Activity.class).getApplication());
        ApiServer.reset();
        AppPreferences.Companion.setString("pref_user_id", "s1");
        AppPreferences.Companion.setString("pref_user_tkn", "tkn-s1");
        AppPreferences.Companion.setString("pref_centre_id", "c1");
        AppPreferences.Companion.setString("pref_user_type", "staff");
        activity = Robolectric.buildActivity(RosterActivity.class).setup().get();
        waitFor(() -> activity.week != null && !activity.staff.isEmpty() && filters().getAdapter() != null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Spinner filters() {
        return activity.findViewById(R.id.roster_spn_filter);
    }

    private List<String> names(RosterEntity day) {
        List<String> names = new ArrayList<>();
        for (BaseEntity row : day.getChildList()) {
            names.add(row instanceof HomePopupEntity ? ((HomePopupEntity) row).getShift() : ((UserEntity) row).getName());
        }
        return names;
    }

    /** A day's rows as RosterAdapter binds them, laid out. */
    private RecyclerView bind(RosterEntity day) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RosterAdapter(activity, new ItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                clicked.add(item);
            }
        }, day.getChildList(), day.getRp(), activity.comments));
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void weekIsSevenDaysWithShiftsRpLeaveAndBidsByDay() {
        assertEquals(7, activity.week.size());
        assertTrue(activity.week.get(0).getGroupTitle().startsWith("Mon \n"));
        assertEquals("[Babies, 7:00 - 15:00, Toddlers, 9:00 - 17:00, Programming, 15:00 - 16:00]", names(activity.week.get(0)).toString());
        assertEquals(2, activity.week.get(0).getRp().size());
        List<BaseEntity> tuesday = activity.week.get(1).getChildList();
        assertEquals("Leave", ((UserEntity) tuesday.get(tuesday.size() - 2)).getName());
        assertTrue(tuesday.get(tuesday.size() - 1).isChecked());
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
        filters().setSelection(5);
        waitFor(() -> activity.rosterList.get(0).getChildList().isEmpty());
        assertEquals("[Ben Jones]", names(activity.rosterList.get(1)).toString());
        assertEquals("[Anna Smith, Ben Jones]", names(activity.rosterList.get(5)).toString());
        filters().setSelection(4);
        waitFor(() -> activity.rosterList.get(0).getChildList().size() == 2);
        assertEquals("[15:00 - 16:00, 7:00 - 15:00]", names(activity.rosterList.get(0)).toString());
        filters().setSelection(1);
        waitFor(() -> names(activity.rosterList.get(0)).toString().equals("[Babies, 7:00 - 15:00]"));
        List<RosterEntity> loaded = activity.week;
        activity.getPresenter().loadWeek(activity, activity.mCal);
        waitFor(() -> activity.week != loaded && names(activity.rosterList.get(0)).toString().equals("[Babies, 7:00 - 15:00]"));
    }

    @Test
    public void headerShowsResponsiblePersonsEarlyFirstLateLast() {
        android.view.ViewGroup tiles = bind(activity.week.get(0)).getChildAt(0).findViewById(R.id.item_roster_rp_ll_shift);
        assertEquals("Anna Smith", ((TextView) tiles.getChildAt(0).findViewById(R.id.item_roster_tv_rp_name)).getText().toString());
        assertEquals("late Session", ((TextView) tiles.getChildAt(1).findViewById(R.id.item_roster_tv_session)).getText().toString());
        assertEquals(activity.getString(R.string.no_responsible_person), text(bind(activity.week.get(3)), 0, R.id.item_roster_rp_tv));
    }

    @Test
    public void entriesShowRoomShiftAndLeaveRowsAndANameClickGivesTheShift() {
        RecyclerView list = bind(activity.week.get(1));
        assertEquals("Babies", text(list, 1, R.id.item_roster_tv_header));
        assertEquals("Diploma", text(list, 2, R.id.item_roster_tv_qualify));
        assertEquals("-", text(list, 4, R.id.item_roster_tv_lunch));
        assertEquals("Ben Jones", text(list, 6, R.id.item_roster_tv_name_staff_filter));
        assertEquals("Annual leave", text(list, 6, R.id.item_roster_tv_leave_type));
        list.getChildAt(4).findViewById(R.id.item_roster_tv_name).performClick();
        assertEquals("Vacant", ((HomePopupEntity) clicked.get(0)).getStaffId());
    }

    @Test
    public void noteShowsToStaffOnly() {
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
        bid.addProperty("WeekStarting", activity.week.get(0).getWeekStarting());
        activity.getPresenter().addBid(bid);
        waitFor(() -> activity.week.get(1).getShiftBidding().size() == 1);
        assertEquals("s1", activity.week.get(1).getShiftBidding().get(0).getStaffId());
        assertEquals(activity.getString(R.string.bid_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockoutIsStoredAndShown() throws Exception {
        activity.getPresenter().addBlockout(activity.mCal);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.blockout_added), ShadowToast.getTextOfLatestToast());
        assertEquals("s1", ApiServer.stored("blockouts").get(0).getAsJsonObject().get("staffid").getAsString());
    }

    @Test
    public void refusedBidReportsFalse() throws Exception {
        AppPreferences.Companion.setString("pref_user_tkn", "nobody");
        activity.getPresenter().addBid(new JsonObject());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.bid_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicSyncTaskGetsTheSavedTopicQueueOnce() throws Exception {
        activity.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("topic_operation_queue", "S!news,U!old").commit();
        TopicOperationStore.cache = null;
        ShiftCallable callable = new ShiftCallable(activity, Executors.newSingleThreadScheduledExecutor(), null, null, null);
        TopicSyncTask task = (TopicSyncTask) callable.call();
        assertEquals("[S!news, U!old]", task.store.queue.operations.toString());
        assertEquals(task.store, ((TopicSyncTask) callable.call()).store);
    }
}
