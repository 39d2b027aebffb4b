/*
 * Drives the re-enrolment form as parent p1, whose stored display name is sent with the form. The
 * tests cover the care option checkboxes, date pickers, the last-day clear icon, validation and
 * the submitted request. Preferences are cleared and rewritten before the activity is built so
 * every test starts from the same session. The main looper is idled after setup and after each
 * click so posted work finishes before any assertion. Sent data is read back through
 * ApiServer.last("submitWelteRex").
 */
package app.welterex.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.reenrolments.WelteRexActivity;
import prefs.AppPreferences;
import au.com.dortelio.ui.ScreenTest;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WelteRexListenersTest extends ScreenTest {
    private WelteRexActivity activity;

    @Before
    public void openForm() throws Exception {
        // clear drops keys left by other tests, and commit writes synchronously so the activity
        // reads these values when it is created.
        AppPreferences.editor.clear().putString("pref_user_id", "p1").putString("pref_user_tkn", "tkn-p1")
                .putString("pref_centre_id", "c1").putString("pref_user_name", "Paula Brown").commit();
        activity = Robolectric.buildActivity(WelteRexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Generic so callers get the view type they need without a cast.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idling after the click runs what the listener posts, such as dialogs or visibility changes.
     */
    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each child of the session layout is one row of day checkboxes, and id picks the day within
     * that row.
     */
    private CheckBox day(int row, int id) {
        return ((ViewGroup) this.<ViewGroup>view(R.id.re_enrolment_ll_session).getChildAt(row)).findViewById(id);
    }

    @Test
    public void careOptionsAreOneChoice() {
        click(R.id.re_enrolment_cb_require);
        click(R.id.re_enrolment_cb_return);
        // Checking return clears require, so only one care option stays checked.
        assertFalse(((CheckBox) view(R.id.re_enrolment_cb_require)).isChecked());
        assertTrue(((CheckBox) view(R.id.re_enrolment_cb_return)).isChecked());
    }

    @Test
    public void dateFieldsOpenADatePicker() {
        click(R.id.re_enrolment_edt_dob);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // Dismissing first keeps the next check from seeing this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // The last-day field is used after choosing not to require care, the option that shows it.
        click(R.id.re_enrolment_cb_do_not_require);
        click(R.id.re_enrolment_edt_last_day);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void clearIconEmptiesTheLastDay() {
        click(R.id.re_enrolment_cb_do_not_require);
        ((EditText) view(R.id.re_enrolment_edt_last_day)).setText("20/12/2026");
        // Any text in the last day shows the clear icon.
        assertEquals(View.VISIBLE, view(R.id.re_enrolment_imv_last_day_clear).getVisibility());
        click(R.id.re_enrolment_imv_last_day_clear);
        assertEquals("", ((EditText) view(R.id.re_enrolment_edt_last_day)).getText().toString());
        // Clearing also hides the icon again.
        assertEquals(View.GONE, view(R.id.re_enrolment_imv_last_day_clear).getVisibility());
    }

    @Test
    public void submitSendsTheFormWithItsSessions() {
        ((Spinner) view(R.id.re_enrolment_spn_child_name)).setSelection(1);
        ((EditText) view(R.id.re_enrolment_edt_dob)).setText("01/02/2021");
        click(R.id.re_enrolment_cb_require);
        // Rows 0 and 1 both tick Monday and row 2 ticks Tuesday. Each day's ticked rows are joined
        // with a comma in row order, so Monday reads "Full Session, Morning Session", and a day
        // with none sends an empty string.
        day(0, R.id.re_enrolment_cb_mon).setChecked(true);
        day(1, R.id.re_enrolment_cb_mon).setChecked(true);
        day(2, R.id.re_enrolment_cb_tue).setChecked(true);
        click(R.id.re_enrolment_btn_submit);
        // The form is wrapped in a welterex object inside the last submitWelteRex request.
        JsonObject sent = ApiServer.last("submitWelteRex").getAsJsonObject("welterex");
        // Spinner position 1 gives this child's first name; position 0 is refused as no child
        // chosen.
        assertEquals("Mia", sent.get("ChildFirstname").getAsString());
        assertEquals("Paula Brown", sent.get("Parent").getAsString());
        assertEquals("Require Care", sent.get("CareRequired").getAsString());
        // No year is chosen in this test, so Kindergarten comes from the year spinner's starting
        // selection.
        assertEquals("Kindergarten", sent.get("SchoolYear").getAsString());
        assertEquals("Full Session, Morning Session", sent.get("Monday").getAsString());
        assertEquals("Afternoon Session", sent.get("Tuesday").getAsString());
        assertEquals("", sent.get("Friday").getAsString());
        // An empty last day is sent as "-", unlike an unticked day, which is sent as an empty
        // string.
        assertEquals("-", sent.get("LastDay").getAsString());
        // A successful submit finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitNeedsAChildThenACareOption() {
        // With nothing chosen, the child is checked first.
        click(R.id.re_enrolment_btn_submit);
        assertEquals(activity.getString(R.string.please_select_a_child), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ((Spinner) view(R.id.re_enrolment_spn_child_name)).setSelection(2);
        ((EditText) view(R.id.re_enrolment_edt_dob)).setText("01/02/2021");
        // A child and date of birth without a care option give the mandatory-fields message.
        click(R.id.re_enrolment_btn_submit);
        assertEquals(activity.getString(R.string.re_enrolment_mandatory), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Neither refused submit sent a request.
        assertNull(ApiServer.last("submitWelteRex"));
    }

    @Test
    public void careOptionShowsItsFields() {
        ((CheckBox) view(R.id.re_enrolment_cb_do_not_require)).setChecked(true);
        // Not requiring care shows the reason and last-day fields and hides the school year
        // spinner.
        assertEquals(View.VISIBLE, view(R.id.re_enrolment_edt_reason).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.re_enrolment_edt_last_day).getVisibility());
        assertEquals(View.GONE, view(R.id.re_enrolment_spn_year).getVisibility());
    }
}
