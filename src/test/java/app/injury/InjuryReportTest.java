/*
 * Robolectric tests for the injury report screen opened in edit mode on report i1 from the
 * ApiServer seed data. setUp starts and resets the server, stores the user, token and centre, then
 * builds the activity with the edit extra, so every test starts from the same stored report.
 * Loading and submitting finish off the main thread, so tests poll with await, which sleeps and
 * idles the main looper until a condition holds. A media result is fed back with receiveResult to
 * check it travels with the submitted report.
 */
package app.injury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.CentreScreensTest;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.injuryreport.InjuryReportActivity;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import prefs.AppPreferences;
import server.ApiServer;

/** InjuryPresenter and InjuryReportClickListener through the report screen, on the seed data. */
@RunWith(RobolectricTestRunner.class)
public class InjuryReportTest {
    private InjuryReportActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        // Resetting after start gives each test the seed records instead of writes left by an
        // earlier test.
        ApiServer.reset();
        // Preferences are committed before the activity is built, since the screen reads them
        // while loading the report.
        AppPreferences.preferences.edit().putString("pref_user_id", "s1").putString("pref_user_tkn", "tkn-s1")
                .putString("pref_centre_id", "c1").commit();
        activity = Robolectric.buildActivity(InjuryReportActivity.class,
                new Intent().putExtra("intent_injury_edit", "i1")).setup().get();
    }

    /**
     * Polls at most 250 times, sleeping 20 ms and idling the main looper each round, so it waits
     * about 5 seconds at most; on timeout it returns quietly and the following assertion fails
     * instead.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void editStartsFromTheStoredReportAndSendsItWithItsId() throws Exception {
        EditText location = activity.findViewById(R.id.injury_report_edt_location);
        // The location field stays empty until the stored report arrives, so its first non-empty
        // text marks the load as done.
        await(() -> location.getText().length() > 0);
        assertEquals("Playground", location.getText().toString());
        location.setText("Sandpit");
        CentreScreensTest.row(activity, R.id.injury_report_rv_witness, 1).performClick(); // One witness picked
        // Row 1 then row 0 is tapped, and the expected texts show a tick only before Anna Smith,
        // so the sent witnessname is that single name.
        CentreScreensTest.row(activity, R.id.injury_report_rv_witness, 0).performClick();
        assertEquals("\u2713 Anna Smith Ben Jones", CentreScreensTest.text(activity, R.id.injury_report_rv_witness, 0) + " "
                + CentreScreensTest.text(activity, R.id.injury_report_rv_witness, 1));
        activity.findViewById(R.id.injury_report_btn_submit).performClick();
        // Submitting finishes the screen only after the update completes, so finishing is the
        // signal to read the request.
        await(() -> activity.isFinishing());
        JsonObject injury = ApiServer.last("updateInjury").getAsJsonObject("injury");
        assertEquals("i1", injury.get("Id").getAsString());
        // The update carries the report id under Id and none of the listed local-only fields such
        // as _id or viewed.
        assertFalse(injury.has("_id") || injury.has("isInitiallyExpanded") || injury.has("staffname") || injury.has("viewed"));
        assertEquals("Running Anna Smith", injury.get("generalactivity").getAsString() + " " + injury.get("witnessname").getAsString());
        assertTrue(activity.isFinishing());
        assertEquals("Sandpit", ApiServer.stored("injuries").get(0).getAsJsonObject().get("location").getAsString());
    }

    @Test
    public void dateFieldTakesAPickedDateAndTime() {
        EditText date = activity.findViewById(R.id.injury_report_edt_incident_date);
        date.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field must hold a slashed date, a two-digit hour and minute, and further text after
        // a space.
        assertTrue(date.getText().toString().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d .+"));
    }

    @Test
    public void addMediaOpensTheMediaEditorAndThePickedGoWithTheReport() throws Exception {
        activity.findViewById(R.id.injury_report_btn_add_media).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditMediaActivity.class.getName(), started.intent.getComponent().getClassName());
        // Add media starts EditMediaActivity for result with code 108, asks it to show video and
        // passes the screen's current selection.
        assertEquals(108, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("intent_camera_show_video", false));
        assertEquals(activity.selectedMedia, started.intent.getSerializableExtra("intent_camera_media_selected"));
        MediaEntity photo = new MediaEntity();
        photo.setData("/cache/knee.jpg");
        // The result hands back one photo at /cache/knee.jpg under intent_injury_media, as an
        // editor finishing with RESULT_OK would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", new ArrayList<>(List.of(photo))));
        activity.findViewById(R.id.injury_report_btn_submit).performClick();
        // Both conditions are awaited because the report save and the document upload can finish
        // at different times.
        await(() -> activity.isFinishing() && ApiServer.stored("documents").size() == 1);
        assertEquals("/cache/knee.jpg", ApiServer.stored("injuries").get(0).getAsJsonObject().get("mediaurl").getAsString());
        // The document is expected to be named by the file part of the path, e.g. knee.jpg for
        // /cache/knee.jpg, with the full path as its url.
        assertEquals("knee.jpg /cache/knee.jpg", ApiServer.stored("documents").get(0).getAsJsonObject().get("name").getAsString() + " "
                + ApiServer.stored("documents").get(0).getAsJsonObject().get("url").getAsString());
    }
}
