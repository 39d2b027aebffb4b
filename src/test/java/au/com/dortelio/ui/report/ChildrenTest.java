/*
 * Drives the children's screens as staff s1: reports, a child's details and profile,
 * not-attending, goals and attendance. The pick helper opens ReportActivity, taps a child row and
 * chooses an entry from the popup that appears. Tests then either read the request ApiServer
 * recorded, through sent, or inspect the fragment the choice placed in activity_container. await
 * covers asynchronous loads, idle covers main-looper work, and ScreenTest's row and text read
 * laid-out list rows.
 */
package au.com.dortelio.ui.report;

import static app.signin.ParentSignChildrenInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.ScreenTest;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;
import au.com.dortelio.ui.childgoal.goals.ChildGoalActivity;
import au.com.dortelio.ui.notattending.NotAttendingActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.view.DisablePagingViewPager;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import prefs.AppPreferences;
import server.ApiServer;

/** The children's screens as staff s1 reaches them: reports, a child's details, attendance. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest extends ScreenTest {
    private static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out children, so it works before any layout.
        return list.getAdapter().getItemCount();
    }

    /** Opens the reports screen as the menu does and picks option of the child in row's options. */
    public static ReportActivity pick(int row, int option) {
        // open idles the looper, so the children list is filled before getChildAt. A row index
        // past the laid-out rows gives null.
        ReportActivity screen = open(ReportActivity.class);
        View child = ((RecyclerView) screen.findViewById(R.id.attendances_rv_children)).getChildAt(row);
        child.performClick();
        // The row stays selected while the popup is open and is cleared once an option is chosen;
        // the two asserts check that order.
        assertTrue(child.isSelected());
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, option, option);
        assertFalse(child.isSelected());
        idle();
        return screen;
    }

    private static String sent(String call) throws Exception {
        // Waits until ApiServer has recorded the call, then reads attendance.ChildId from its
        // latest body.
        await(() -> ApiServer.last(call) != null);
        return ApiServer.last(call).getAsJsonObject("attendance").get("ChildId").getAsString();
    }

    @Test
    public void childOptionsSignInAndOut() throws Exception {
        // Option 0 on row 0 signs ch1 in; option 1 on row 1 signs ch2 out.
        pick(0, 0);
        assertEquals("ch1", sent("signChild"));
        pick(1, 1);
        assertEquals("ch2", sent("signOutChild"));
    }

    @Test // The day's routine (RoutinePresenter.loadRoutine), a tapped activity ticked
    public void childDetailsShowTheDaysAndTakeANewPhoto() throws Exception {
        // Option 2 puts a ChildDetailFragment into the reports screen's activity_container.
        ChildDetailFragment detail = (ChildDetailFragment) pick(0, 2).getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // The history adapter is assigned asynchronously, so the pager is used only after it
        // exists.
        await(() -> detail.mHistoryAdapter != null);
        DisablePagingViewPager pager = (DisablePagingViewPager) detail.findCachedView(R.id.child_detail_viewpager);
        assertEquals(20, pager.getCurrentItem());
        assertTrue(pager.isPagingEnabled());
        // instantiateItem hands back the page-20 fragment, so its view is reached without swiping.
        View day = ((androidx.fragment.app.Fragment) detail.mHistoryAdapter.instantiateItem(pager, 20)).requireView();
        day.findViewById(R.id.report_tv_toggle).performClick();
        assertEquals("week", ((TextView) day.findViewById(R.id.report_tv_mode)).getText().toString());
        // The routine list is laid out through ScreenTest.row before its first row is read.
        View tea = row((RecyclerView) day.findViewById(R.id.report_rv_routine), 0);
        assertEquals("09:30 Morning tea", text(tea));
        tea.performClick();
        assertTrue(tea.isSelected());
        TextView time = day.findViewById(R.id.time_input_edt_time);
        // The text is set before the click so that the picker opens at it: 02:30 PM gives hour 14
        // in 24-hour form, and confirming leaves the text unchanged.
        time.setText("02:30 PM");
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(14, shadowOf(picker).getHourOfDay());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("02:30 PM", time.getText().toString());
        View avatar = detail.findCachedView(R.id.child_detail_imv_avatar);
        avatar.performClick();
        // Without permissions, the first tap requests them with code 123. After camera and storage
        // are granted, the second tap opens the image-options dialog.
        assertEquals(123, shadowOf(detail.requireActivity()).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        avatar.performClick();
        assertNotNull(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_image_options_tv_gallery));
    }

    @Test
    public void childProfileMarksTheChildAttending() throws Exception {
        // Option 3 opens ch2's profile, and its attendance button sends updateChildAttendance.
        pick(1, 3).findViewById(R.id.child_profile_btn_attendance).performClick();
        assertEquals("ch2", sent("updateChildAttendance"));
    }

    @Test
    public void reportsTakeAMealAndOpenTheirNote() {
        ReportActivity screen = open(ReportActivity.class);
        RecyclerView reports = screen.findViewById(R.id.report_rv_reports);
        // Clicking the first report row sets lunch1 to yes on its item. Gson serialises the item,
        // so the field is read without casting to its class.
        reports.getChildAt(0).performClick();
        Object mia = ((BaseListAdapter) reports.getAdapter()).items.get(0);
        assertEquals("yes", new Gson().toJsonTree(mia).getAsJsonObject().get("lunch1").getAsString());
        reports.getChildAt(0).findViewById(R.id.item_row_imv_icon).performClick();
        // Lets the note fragment's transaction commit before the fragment is looked up.
        idle();
        View note = screen.getSupportFragmentManager().findFragmentById(R.id.activity_container).requireView();
        note.findViewById(R.id.note_imv_media).performClick();
        assertEquals("file:///storage/rep1-lunch.jpg", shadowOf(screen).getNextStartedActivity().getStringExtra("intent_preview_media"));
        note.findViewById(R.id.note_btn_add_media).performClick();
        // Choosing the gallery in the media dialog starts a for-result intent with
        // ACTION_GET_CONTENT.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_media_tv_gallery).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void checkingAReportOpensItsNote() throws Exception {
        ReportActivity screen = open(ReportActivity.class);
        RecyclerView checks = screen.findViewById(R.id.report_rv_checks);
        checks.getChildAt(1).performClick();
        // After the click and idle, the second row's title gains a tick, and the note fragment
        // receives that report under intent_note with id rep2.
        idle();
        assertEquals("\u2713 Leo Brown", text(row(checks, 1)));
        Fragment note = screen.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertEquals("rep2", ((BaseEntity) note.requireArguments().getSerializable("intent_note")).getId());
    }

    @Test // The children of the not-attending screen, a menu row
    public void notAttendingTicksTheChildren() {
        RecyclerView children = open(NotAttendingActivity.class).findViewById(R.id.not_attendance_rv_children);
        children.getChildAt(1).performClick();
        idle();
        // Selecting row 1 leaves row 0 unselected.
        assertTrue(children.getChildAt(1).isSelected());
        assertFalse(children.getChildAt(0).isSelected());
        List<Throwable> errors = new ArrayList<>(); // a refused list is handed to the child presenter's consumer
        // Any error that reaches Rx's global handler lands in errors; the fixture's
        // RxJavaPlugins.reset removes this handler after the test.
        RxJavaPlugins.setErrorHandler(errors::add);
        AppPreferences.editor.putString("pref_user_tkn", "refused").commit();
        assertEquals(0, rows(open(NotAttendingActivity.class).findViewById(R.id.not_attendance_rv_children)));
        // An empty list shows that the refusal never reached the global handler.
        assertEquals(List.of(), errors);
    }

    @Test
    public void childGoalOpensTheFilteredTimeline() throws Exception {
        // The child id ch1 reaches the goals screen through intent_injury_child.
        ChildGoalActivity goals = open(ChildGoalActivity.class, new Intent().putExtra("intent_injury_child", "ch1"));
        View goal = row(goals, R.id.goal_rv_list, 0);
        assertEquals("Uses a spoon", text(goal));
        goal.performClick();
        // Clicking a goal opens the timeline with a filter built from that goal.
        assertEquals("goal_g1", shadowOf(goals).getNextStartedActivity().getStringExtra("intent_timeline_filter"));
    }

    @Test
    public void attendanceShowsTheWeeksOfThePickedChild() throws Exception {
        AttendanceDetailActivity screen = open(AttendanceDetailActivity.class);
        RecyclerView days = screen.findViewById(R.id.attendance_detail_rv_days);
        await(() -> rows(days) > 0);
        // This week's count is recorded, the next week loads with 0 rows, and going back must
        // restore the same count.
        int thisWeek = rows(days);
        screen.findViewById(R.id.attendance_detail_imv_next).performClick();
        await(() -> rows(days) == 0);
        screen.findViewById(R.id.attendance_detail_imv_prev).performClick();
        await(() -> rows(days) == thisWeek);
        View day = days.getChildAt(0);
        // The row, its title and its icon each open the same photo preview; each
        // getNextStartedActivity consumes the intent from one tap.
        for (View tapped : new View[] {day, day.findViewById(R.id.item_row_tv_title), day.findViewById(R.id.item_row_imv_icon)}) {
            tapped.performClick();
            assertEquals("file:///storage/a1-in.jpg", shadowOf(screen).getNextStartedActivity().getStringExtra("intent_preview_media"));
        }
        ((RecyclerView) screen.findViewById(R.id.attendance_detail_rv_children)).getChildAt(1).performClick();
        // Picking the second child clears the days, and the reload requests attendances for ch2.
        await(() -> rows(days) == 0);
        assertEquals("ch2", ApiServer.last("getAttendances").getAsJsonObject("attendance").get("ChildId").getAsString());
    }
}
