/*
 * Drives centre screens opened from the main menu, checking each screen's first rows, the intents
 * its taps start and what ApiServer stores. open takes the intent that the menu row with a given
 * title started, and start asserts that the intent names the expected activity before launching it
 * with ScreenTest's open. The Before hook clears the static AppDatabase.instance, so no database
 * built in one test carries into the next. await, taken from the sign-in test, polls a condition
 * for replies that arrive asynchronously.
 */
package au.com.dortelio.ui;

import static app.signin.ParentSignChildrenInTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.evacuation.EvacuationActivity;
import au.com.dortelio.ui.hazardlogs.add.HazardLogAddActivity;
import au.com.dortelio.ui.hazardlogs.list.HazardLogActivity;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import prefs.AppPreferences;
import server.ApiServer;

/** Anna (staff s1) opens hazard logs, evacuation, check-in and the medication list from the menu, and a child's incident reports. */
@RunWith(RobolectricTestRunner.class)
public class CentreScreensTest extends ScreenTest {
    @Before
    public void noDatabase() {
        // instance is static, so without this reset a database built for an earlier test would
        // still be set when the next one starts.
        AppDatabase.instance = null;
    }

    /** The screen that the menu row titled title opens. */
    private static <T extends Activity> T open(int title, Class<T> screen) {
        return start(screen, shadowOf(menu(title)).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails at once with both class names when a menu row starts the wrong screen, instead of
        // failing later at a cast or a view lookup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    @Test
    public void hazardLogRowOrIconOpensTheLogAndAddOpensTheForm() throws Exception {
        HazardLogActivity logs = open(R.string.menu_hazard_logs, HazardLogActivity.class);
        assertEquals("Loose gate latch", text(logs, R.id.hazard_log_rv, 0));
        row(logs, R.id.hazard_log_rv, 0).performClick();
        row(logs, R.id.hazard_log_rv, 0).findViewById(R.id.item_row_imv_icon).performClick();
        // The row tap and the icon tap each started one activity, so two intents are queued, and
        // each must carry the hazard log with id h1.
        for (int i = 0; i < 2; i++) {
            assertEquals("h1", ((BaseEntity) shadowOf(logs).getNextStartedActivity().getSerializableExtra("intent_hazard_log")).getId());
        }
        // The loop removed both earlier intents, so the next one read comes from the add button.
        logs.findViewById(R.id.hazard_log_btn_add).performClick();
        assertEquals(HazardLogAddActivity.class.getName(), shadowOf(logs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void evacuationTicksOffARoomsChildrenAndTheStaff() throws Exception {
        EvacuationActivity evacuation = open(R.string.menu_evacuation, EvacuationActivity.class);
        assertEquals("Toddlers", ((TextView) row(evacuation, R.id.evacuation_rv_rooms, 1).findViewById(R.id.item_check_row_cb)).getText());
        row(evacuation, R.id.evacuation_rv_rooms, 1).performClick();
        row(evacuation, R.id.evacuation_rv_children, 0).performClick();
        row(evacuation, R.id.evacuation_rv_staff, 1).performClick();
        row(evacuation, R.id.evacuation_rv_staff, 0).findViewById(R.id.item_row_imv_icon).performClick();
        assertEquals("\u2713 Leo Brown \u2713 Anna Smith \u2713 Ben Jones", text(evacuation, R.id.evacuation_rv_children, 0) + " "
                + text(evacuation, R.id.evacuation_rv_staff, 0) + " " + text(evacuation, R.id.evacuation_rv_staff, 1));
        // Storing an expired token makes the next request fail, so loading room 0 must end with
        // the request_failed toast rather than a crash.
        AppPreferences.editor.putString("pref_user_tkn", "expired").commit();
        row(evacuation, R.id.evacuation_rv_rooms, 0).performClick();
        idle();
        assertEquals(evacuation.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInIsSentAndTheMedicationListOpens() throws Exception {
        open(R.string.menu_centre_check_in, CentreCheckInActivity.class).findViewById(R.id.centre_check_in_btn_check_in).performClick();
        // The check-in is posted asynchronously, so the test waits until ApiServer holds exactly
        // one before reading its userid.
        await(() -> ApiServer.stored("checkins").size() == 1);
        assertEquals("s1", ApiServer.stored("checkins").get(0).getAsJsonObject().get("userid").getAsString());
        open(R.string.menu_medication_list, MedicationListActivity.class);
    }

    @Test
    public void childsReportsOfferTheUnsignedOneWhichThenOpens() throws Exception {
        // Opens the reports screen directly with the child's id and name extras, the same two that
        // the child's menu sends.
        Intent childMenu = new Intent(RuntimeEnvironment.getApplication(), ParentIncidentReportsActivity.class)
                .putExtra("intent_injury_child", "ch1").putExtra("intent_injury_child_name", "Mia Brown");
        ParentIncidentReportsActivity reports = start(ParentIncidentReportsActivity.class, childMenu);
        // The dialog that offers the unsigned report appears only after the reports load, hence
        // the wait; its positive button accepts the offer.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent edit = shadowOf(reports).getNextStartedActivity();
        // The accepted offer reopens the same screen with the child's extras plus
        // intent_injury_edit set to i1.
        assertEquals("ch1 Mia Brown i1", edit.getStringExtra("intent_injury_child") + " " + edit.getStringExtra("intent_injury_child_name")
                + " " + edit.getStringExtra("intent_injury_edit"));
        ParentIncidentReportsActivity named = start(ParentIncidentReportsActivity.class, edit);
        // With the edit extra, the reopened screen starts InjuryDetailActivity by itself once the
        // report loads; peek waits for that intent without removing it.
        await(() -> shadowOf(named).peekNextStartedActivity() != null);
        Intent detail = shadowOf(named).getNextStartedActivity();
        assertEquals(InjuryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("i1", ((BaseEntity) detail.getSerializableExtra("INTENT_INJURY_REPORT")).getId());
    }
}
