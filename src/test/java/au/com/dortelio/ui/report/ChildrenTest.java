package au.com.dortelio.ui.report;

import static app.signin.ParentSignChildrenInTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

/** The children's screens as staff s1 reaches them: reports, a child's details, attendance. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {
    @Before
    public void signIn() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppPreferences.editor.clear().putString("pref_user_id", "s1").putString("pref_user_tkn", "tkn-s1")
                .putString("pref_centre_id", "c1").putString("pref_user_type", "staff").commit();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test // J-CH-4, J-MCL-3, J-MCL-5 k29, J-CDK-1 k3, J-CD2-1 k12, J-CD3-1 k15
    public void attendanceShowsTheWeeksOfThePickedChild() throws Exception {
        AttendanceDetailActivity screen = Robolectric.buildActivity(AttendanceDetailActivity.class).setup().get();
        RecyclerView days = screen.findViewById(R.id.attendance_detail_rv_days);
        await(() -> rows(days) > 0);
        int thisWeek = rows(days);
        screen.findViewById(R.id.attendance_detail_imv_next).performClick();
        await(() -> rows(days) == 0);
        screen.findViewById(R.id.attendance_detail_imv_prev).performClick();
        await(() -> rows(days) == thisWeek);
        View day = days.getChildAt(0);
        for (View tapped : new View[] {day, day.findViewById(R.id.item_row_tv_title), day.findViewById(R.id.item_row_imv_icon)}) {
            tapped.performClick();
            assertEquals("file:///storage/a1-in.jpg", shadowOf(screen).getNextStartedActivity().getStringExtra("intent_preview_media"));
        }
        ((RecyclerView) screen.findViewById(R.id.attendance_detail_rv_children)).getChildAt(1).performClick();
        await(() -> rows(days) == 0);
        assertEquals("ch2", ApiServer.last("getAttendances").getAsJsonObject("attendance").get("ChildId").getAsString());
    }
}
