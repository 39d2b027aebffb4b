/*
 * Exercises the employee details screen for staff s1 against ApiServer. The controller is built in
 * start but set up only inside each test, so a test can change preferences first, as the refused
 * case does by storing an unknown token. One test loads the details, opens the timeline and saves
 * an edit. The other checks that a refused fetch still closes the loading dialog and leaves the
 * fields empty.
 */
package app.staff;

import static app.signin.ParentSignChildrenInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import prefs.AppPreferences;
import au.com.dortelio.ui.ScreenTest;
import server.ApiServer;

/** Anna (staff s1) reads and updates her details. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends ScreenTest {
    private ActivityController<EmployeeDetailsActivity> controller;

    @Before
    public void start() throws Exception {
        // Built without setup so each test decides when the activity is created.
        controller = Robolectric.buildActivity(EmployeeDetailsActivity.class);
    }

    private EditText firstName() {
        return controller.get().findViewById(R.id.employee_details_edt_first_name);
    }

    @Test
    public void detailsShowAndUpdate() throws Exception {
        controller.setup();
        // The fields are filled asynchronously; waiting for the first name confirms the fetch has
        // finished.
        await(() -> "Anna".equals(firstName().getText().toString()));
        controller.get().findViewById(R.id.employee_details_profile).performClick();
        android.content.Intent timeline = shadowOf(controller.get()).getNextStartedActivity();
        // The profile view opens the timeline with the user id as filter and the full name as
        // title; joining them gives one check for both.
        assertEquals("s1 Anna Smith", timeline.getStringExtra("intent_timeline_filter") + " " + timeline.getStringExtra("intent_timeline_title"));
        firstName().setText("Annie");
        controller.get().findViewById(R.id.employee_details_btn_save).performClick();
        await(() -> controller.get().getString(R.string.employee_details_updated).equals(ShadowToast.getTextOfLatestToast()));
        // The first stored user record now holds the edited first name, which shows the save
        // reached the server.
        assertEquals("Annie", ApiServer.stored("users").get(0).getAsJsonObject().get("firstname").getAsString());
    }

    @Test
    public void refusedFetchEndsLoading() throws Exception {
        AppPreferences.Companion.setString("pref_user_tkn", "nobody");
        controller.setup();
        // Waits for the loading dialog to close, then checks that no field was filled.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", firstName().getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
