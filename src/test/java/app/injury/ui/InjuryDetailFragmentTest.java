/*
 * Robolectric tests for the injury detail screen and the incident list that opens it, on seed
 * reports i1 (unsigned) and i2 (signed). setUp starts and resets the server, signs in parent p1
 * and routes RxJava's io scheduler to trampoline, so io work runs on the calling thread; the after
 * method resets the plugins so that handler does not reach other tests. open turns a stored report
 * row into an InjuryEntity passed in the intent, so row 0 selects i1 and row 1 selects i2. The
 * signing test runs the upload service by hand and then polls with await for the request and the
 * read-only view.
 */
package app.injury.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.ScreenTest;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.injurylist.IncidentListActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.view.SignatureView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.AppPreferences;
import server.ApiServer;

/** InjuryDetailFragment in InjuryDetailActivity, on the seed reports i1 (unsigned) and i2 (signed). */
@RunWith(RobolectricTestRunner.class)
public class InjuryDetailFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InjuryDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(app);
        ApiServer.reset();
        AppPreferences.preferences.edit().putString("pref_user_id", "p1").putString("pref_user_tkn", "tkn-p1")
                .putString("pref_centre_id", "c1").commit();
        // Any io scheduler asked for after this line runs its work on the calling thread, so most
        // results land without waiting on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void open(int row) {
        // The stored JSON row is parsed with Gson, so the entity carries the same fields as the
        // server's copy of the report.
        InjuryEntity injury = new Gson().fromJson(ApiServer.stored("injuries").get(row), InjuryEntity.class);
        activity = Robolectric.buildActivity(InjuryDetailActivity.class,
                new Intent().putExtra("INTENT_INJURY_REPORT", injury)).setup().get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Polls at most 250 rounds of 20 ms, about 5 seconds, idling the main looper each time, and
     * ends without failing so the next assertion reports a timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void reportListOpensAReport() throws Exception {
        IncidentListActivity list = Robolectric.buildActivity(IncidentListActivity.class).setup().get();
        // The list adapter is set only once reports load, so the test waits for it before tapping
        // row 1, which must start the detail screen for i2.
        await(() -> ((RecyclerView) list.findViewById(R.id.incident_list_rv_reports)).getAdapter() != null);
        ScreenTest.row(list, R.id.incident_list_rv_reports, 1).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("i2", ((InjuryEntity) started.getSerializableExtra("INTENT_INJURY_REPORT")).getId());
    }

    @Test
    public void showsTheReportsDetails() {
        open(0);
        // Report i1 must show the staff name, the injured part as checkbox text, notes, how the
        // parent was told, a medical answer of No and the location.
        assertTrue(((TextView) view(R.id.injury_detail_tv_staff_name)).getText().toString().startsWith("Anna Smith"));
        assertEquals("Left knee", ((CheckBox) view(R.id.injury_check_box)).getText().toString());
        assertEquals("Ice pack applied.", ((TextView) view(R.id.injury_detail_tv_additional_note)).getText().toString());
        assertTrue(((TextView) view(R.id.injury_detail_tv_noti_parent)).getText().toString().startsWith("Phone"));
        assertEquals("No", ((TextView) view(R.id.injury_report_tv_action_medical)).getText().toString());
        assertEquals("Playground", ((TextView) view(R.id.injury_detail_tv_incident_loc)).getText().toString());
        // An unsigned report shows the acknowledgment section and the signature pad.
        assertEquals(View.VISIBLE, view(R.id.injury_detail_ll_parent_acknowledgment).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.injury_detail_parental_sign).getVisibility());
    }

    @Test
    public void signedReportShowsTheAcknowledgmentReadOnly() {
        open(1);
        // For the signed report the acknowledgment is rendered as a sentence with the parent's
        // name, the input section is hidden and the note field holds the saved comment.
        assertEquals("I Paula Brown have been notified of my child's Injury",
                ((TextView) view(R.id.injury_detail_tv_parent_text)).getText().toString());
        assertEquals(View.GONE, view(R.id.injury_detail_ll_parent_input).getVisibility());
        assertEquals("Thanks.", ((EditText) view(R.id.injury_detail_parental_note)).getText().toString());
    }

    @Test
    public void parentSignsAndSendsThenSeesItReadOnly() throws Exception {
        open(0);
        View pad = ((SignatureView) view(R.id.injury_detail_parental_sign)).getSignaturePad();
        // A press at 10,10 and release at 60,40 draws a stroke so the pad counts as signed;
        // without one, submit only shows the must_sign_signature toast.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 60, 40, 0));
        ((EditText) view(R.id.injury_detail_edt_parent)).setText("Paula Brown");
        ((Spinner) view(R.id.injury_detail_selector_parent_ack)).setSelection(2);
        ((EditText) view(R.id.injury_detail_parental_note)).setText("Seen.");
        view(R.id.injury_detail_btn_submit).performClick();
        // Submit shows the progress dialog before the signature upload runs.
        assertTrue(activity.fragment.progressDialog.isShowing());
        // Robolectric does not run started services, so the service is built from the next started
        // intent and given one start command with id 1 to perform the upload.
        Robolectric.buildService(SignatureUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> ApiServer.last("submitReport") != null);
        // The request is expected to carry the parent id, report id, incident type, typed comment
        // and a signature path ending in .jpg.
        JsonObject sent = ApiServer.last("submitReport").getAsJsonObject("incident");
        assertEquals("p1", sent.get("ParentId").getAsString());
        assertEquals("i1", sent.get("Id").getAsString());
        assertEquals("Injury", sent.get("IncidentType").getAsString());
        assertEquals("Seen.", sent.get("ParentComments").getAsString());
        assertTrue(sent.get("ParentSignature").getAsString().endsWith(".jpg"));
        // The acknowledgment text turning visible marks the switch to read-only, after which the
        // updated toast and a dismissed progress dialog are expected.
        await(() -> view(R.id.injury_detail_tv_parent_text).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.incident_report_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("I Paula Brown have been notified of my child's Injury",
                ((TextView) view(R.id.injury_detail_tv_parent_text)).getText().toString());
        assertTrue(!activity.fragment.progressDialog.isShowing());
    }

    @Test
    public void signedReportResendsTheSavedAcknowledgment() throws Exception {
        open(1);
        // A signed report needs no new stroke or service run; the sent ParentSignature is the
        // stored file URL.
        view(R.id.injury_detail_btn_submit).performClick();
        await(() -> ApiServer.last("submitReport") != null);
        assertEquals("file:///storage/i2-parent.jpg",
                ApiServer.last("submitReport").getAsJsonObject("incident").get("ParentSignature").getAsString());
    }

    @Test
    public void unsignedSendAsksForASignature() {
        open(0);
        view(R.id.injury_detail_btn_submit).performClick();
        assertEquals(app.getString(R.string.must_sign_signature), ShadowToast.getTextOfLatestToast());
        // Without a stroke no service is started, so the next started service is null.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void mediaTapOpensThePreview() throws Exception { // The media, or its row in the media list
        open(0);
        // Both the single media view and row 0 of the media list are tapped in turn.
        for (View media : new View[] {view(R.id.injury_detail_media), au.com.dortelio.ui.ScreenTest.row((androidx.recyclerview.widget.RecyclerView) view(R.id.injury_detail_rv_media), 0)}) {
            media.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("file:///storage/i1-knee.jpg", started.getStringExtra("intent_preview_media"));
            // Each tap must start PreviewActivity with the first media URL and position 0.
            assertEquals(0, started.getIntExtra("intent_preview_media_post", -1));
        }
    }

    @Test
    public void parentDateTakesAPickedTime() {
        open(0);
        EditText date = view(R.id.injury_detail_edt_parent_date);
        // The parent date field opens only a time picker, and its text must be a two-digit hour
        // and minute followed by further text.
        date.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(date.getText().toString().matches("\\d\\d:\\d\\d .+"));
    }
}
