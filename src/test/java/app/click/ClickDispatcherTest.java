/*
 * A single long Robolectric test of casual booking, signed in as the parent p1. It waits for the
 * children and rooms to load, then taps book and checks the addCasualBooking request body and the
 * confirmation toast. A fresh activity is then opened to check the list of bookings and the bar
 * chart. Finally, with no children, booking sends nothing.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.ScreenTest;
import au.com.dortelio.ui.casualbooking.CasualBookingActivity;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    private CasualBookingActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        AppPreferences.editor.clear().putString("pref_user_id", "p1").putString("pref_user_tkn", "tkn-p1")
                .putString("pref_centre_id", "c1").putString("pref_user_name", "Paula Brown").commit();
        activity = Robolectric.buildActivity(CasualBookingActivity.class).setup().get();
    }

    @Test
    public void bookingADaySendsTheBooking() throws Exception {
        // userList and roomAdapter stay null until the server's answers are applied, so the
        // spinner is read only after both exist.
        Rows.awaitUi(() -> activity.userList != null && activity.roomAdapter != null);
        Spinner child = activity.findViewById(R.id.report_list_spn_room);
        // The spinner's first entry is the first child's name from the server data, which the
        // booking's ChildId ch1 refers to.
        assertEquals("Mia Brown", ((TextView) child.getAdapter().getView(0, null, child)).getText().toString());
        activity.findViewById(R.id.item_day_avai_btn_book).performClick();
        JsonObject booking = Rows.awaitCall("addCasualBooking").getAsJsonObject("booking");
        assertEquals("ch1", booking.get("ChildId").getAsString());
        // The date sent is the date text shown on the booked day row.
        assertEquals(booking.get("AttendanceDate").getAsString(), ((TextView) activity.findViewById(R.id.item_day_avai_tv_date)).getText().toString());
        assertEquals("Babies", booking.get("Room").getAsString());
        // The toast appears only after the reply arrives, so the test waits for it first.
        Rows.awaitUi(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.casual_booking_added), ShadowToast.getTextOfLatestToast());
        assertEquals("p1", booking.get("ParentId").getAsString());
        // A new instance loads the bookings again, now including the one just made; row 2 shows
        // child and room joined by two spaces.
        CasualBookingActivity again = Robolectric.setupActivity(CasualBookingActivity.class);
        assertEquals("Mia Brown  Babies", ScreenTest.text(again, R.id.casual_booking_rv_bookings, 2));
        ViewGroup chart = again.findViewById(R.id.casual_booking_chart); // Leo's two bookings, Mia's one
        // The chart is measured at exactly 200 by 100 so that bar heights are fixed pixel values.
        chart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 200, 100);
        // Bars scale to the largest count: two bookings fill all 100 px, and one booking gets 100
        // × 1 / 2 = 50 px.
        assertEquals(100, ((ViewGroup) chart.getChildAt(0)).getChildAt(0).getHeight());
        assertEquals(50, ((ViewGroup) chart.getChildAt(1)).getChildAt(0).getHeight());
        // Clearing the recorded requests means the final assertion sees only what the no-child tap
        // sends.
        ApiServer.requests.clear();
        activity.showChildren(new ArrayList<>()); // a user with no child books no day
        activity.findViewById(R.id.item_day_avai_btn_book).performClick();
        // No addCasualBooking request is recorded after the tap.
        assertNull(ApiServer.last("addCasualBooking"));
    }
}
