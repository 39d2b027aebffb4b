/*
 * Further Robolectric tap tests covering four cases: a check-out comment is required, only one day
 * can be selected, a form's time field opens a time picker, and medication admin rows are added
 * and removed. setUp mirrors the other dispatcher tests but stores no user name. It then builds a
 * CasualBookingActivity, which only the day-selection test uses; the other tests build their own
 * screens.
 */
package app.click;

import static app.click.Rows.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.casualbooking.CasualBookingActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcher3Test {
    private CasualBookingActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        AppPreferences.editor.clear().putString("pref_user_id", "s1").putString("pref_user_tkn", "tkn-s1")
                .putString("pref_centre_id", "c1").commit();
        activity = Robolectric.buildActivity(CasualBookingActivity.class).setup().get();
    }

    @Test
    public void checkOutNeedsAComment() {
        // A separate screen, independent of the activity field; its check-out button opens the
        // comment dialog.
        CentreCheckInActivity screen = Robolectric.buildActivity(CentreCheckInActivity.class).setup().get();
        screen.findViewById(R.id.centre_check_in_btn_check_out).performClick();
        // The submit button is looked up once and clicked twice, because the refused first submit
        // leaves the same dialog showing.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_centre_check_out_btn_submit);
        dialog.performClick();
        // An empty comment only raises the blank-comment toast; the test then fills the text and
        // submits again.
        assertEquals(screen.getString(R.string.you_cannot_submit_a_blank_comment), ShadowToast.getTextOfLatestToast());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_centre_check_out_edt)).setText("Left early");
        dialog.performClick();
        // The request's staff object carries the typed comment and the id from pref_user_id, which
        // setUp set to s1.
        JsonObject staff = Rows.awaitCall("checkOut").getAsJsonObject("staff");
        assertEquals("Left early", staff.get("Comments").getAsString());
        assertEquals("s1", staff.get("Id").getAsString());
    }

    @Test
    public void selectingADayShowsTheButtons() {
        // Two empty ReportEntity objects give two day rows in casual_booking_ll_days.
        activity.showDays(list(ReportEntity.class, "{}", "{}"));
        LinearLayout days = activity.findViewById(R.id.casual_booking_ll_days);
        days.getChildAt(0).findViewById(R.id.item_day_avai_ll).performClick();
        days.getChildAt(1).findViewById(R.id.item_day_avai_ll).performClick();
        // Tapping the second day clears the first, so at most one day is selected at a time.
        assertFalse(days.getChildAt(0).isSelected());
        assertTrue(days.getChildAt(1).isSelected());
        // The button bar becomes visible once a day is selected.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.casual_booking_ll_button).getVisibility());
    }

    @Test
    public void formTimeFieldOpensATimePicker() {
        FormDetailsActivity screen = Robolectric.buildActivity(FormDetailsActivity.class).setup().get();
        screen.findViewById(R.id.form_details_edt_time).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
    }

    @Test
    public void removingAnAdminRowShowsTheLastAddButton() {
        MedicationFormActivity screen = Robolectric.buildActivity(MedicationFormActivity.class).setup().get();
        LinearLayout rows = screen.findViewById(R.id.medication_ll_admin);
        // Add on row 0 appends row 1, then remove on row 1 deletes it again.
        rows.getChildAt(0).findViewById(R.id.medication_btn_add).performClick();
        rows.getChildAt(1).findViewById(R.id.medication_btn_remove).performClick();
        // Only the first row remains, and it shows add but not remove, so the last row can never
        // be removed.
        assertEquals(1, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.medication_btn_add).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.medication_btn_remove).getVisibility());
    }

}
