/*
 * Drives the calendar screen under Robolectric against the local ApiServer. Before each test the
 * signed-in user, token and centre are stored and the activity is built. Tests then wait with
 * await, which idles the looper until the server's answers reach the views. The tests cover
 * opening an event's details and its date picker, the loading dialog closing after a refused
 * token, the PDF link, and writing events into the device calendar after the permission request.
 * RxJava hooks set by a test are reset after each one.
 */
package app.calendar;

import static app.signin.ParentSignChildrenInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.calendar.CalendarActivity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

/** The calendar of this month: the seed's two events and the events PDF. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private CalendarActivity activity;

    @Before
    public void start() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        // The preferences are written before the activity is built, since the screen's request
        // uses them. The refused-token test relies on this by changing the token and then building
        // a second activity.
        AppPreferences.Companion.setString("pref_user_id", "s1");
        AppPreferences.Companion.setString("pref_user_tkn", "tkn-s1");
        AppPreferences.Companion.setString("pref_centre_id", "c1");
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
    }

    @After
    public void resetRx() {
        // Drops the computation scheduler override set in eventsGoIntoTheDeviceCalendar, so later
        // tests use the normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void monthsEventsShowAndOpenTheirDetails() throws Exception {
        RecyclerView list = activity.findViewById(R.id.events_rv_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand so that it creates its row views. Without
        // this, getChildAt(0) may return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView row = (TextView) list.getChildAt(0);
        assertTrue(row.getText().toString().endsWith("Incursion: farm animals"));
        row.performClick();
        // Robolectric only records the intent the click starts, so the detail activity is built
        // from that intent here.
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Incursion: farm animals Animals visit the centre.", detail.getTitle() + " "
                + ((TextView) detail.findViewById(R.id.event_detail_tv_description)).getText());
        detail.findViewById(R.id.event_detail_tv_date).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void refusedTokenEndsTheLoading() throws Exception {
        // A 401 has no body
        AppPreferences.Companion.setString("pref_user_tkn", "expired");
        Robolectric.buildActivity(CalendarActivity.class).setup();
        // The test passes only if the loading dialog stops showing once the refused request ends.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eventsPdfLinkOpens() throws Exception {
        View link = activity.findViewById(R.id.events_tv_pdf);
        // The link becomes visible only after the data loads, so the test waits for that before
        // clicking.
        await(() -> link.getVisibility() == View.VISIBLE);
        link.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The click starts an activity that carries the PDF's address under intent_web_url.
        assertEquals("https://www.centre-app.example/events.pdf", page.getStringExtra("intent_web_url"));
    }

    @Test
    public void eventsGoIntoTheDeviceCalendar() throws Exception {
        // Asked first, then after the permissions, into the primary calendar (id 3)
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RecyclerView list = activity.findViewById(R.id.events_rv_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.events_btn_calendar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.permission.WRITE_CALENDAR", shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        RoboCursor primary = new RoboCursor();
        primary.setColumnNames(Arrays.asList(CalendarContract.Calendars._ID));
        primary.setResults(new Object[][]{{3}});
        // The fake cursor answers the Calendars query, so the events are written with that row's
        // _ID.
        shadowOf(activity.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, primary);
        // Robolectric does not deliver permission results by itself, so the fragment's handler is
        // called directly, with both permissions granted (0).
        activity.getSupportFragmentManager().findFragmentById(R.id.calendar_container).onRequestPermissionsResult(3001,
                new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"}, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // Two inserts, one per event. The second is the seed's Parent evening event, with
        // CALENDAR_ID taken from the cursor.
        assertEquals(2, inserts.size());
        assertEquals(CalendarContract.Events.CONTENT_URI, inserts.get(1).getUri());
        assertEquals("Parent evening", inserts.get(1).getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(3, (int) inserts.get(1).getContentValues().getAsInteger(CalendarContract.Events.CALENDAR_ID));
    }
}
