/*
 * Robolectric tests for the medication detail page, driven through the activity that hosts it and
 * the test API server's seed data. open writes the user type, id, token, centre and name into
 * preferences, builds the activity for a child id, idles the main looper and keeps the pager's
 * first fragment. view reads fields from that fragment. submit clicks the host's submit button,
 * runs each signature upload the click started and idles, so the update's answer is handled before
 * assertions. The before hook puts RxJava's io work on the calling thread and resets the server;
 * the after hook undoes the scheduler change.
 */
package app.medication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.view.SignatureView;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

/** MedicationDetailFragment and its pager, presenter and callbacks, through MedicationDetailActivity on the seed data. */
@RunWith(RobolectricTestRunner.class)
public class MedicationDetailFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * activity and page are replaced by each open, so assertions after a second open read the new
     * screen.
     */
    private MedicationDetailActivity activity;
    private MedicationDetailFragment page;

    @Before
    public void startServer() throws Exception {
        // Routing io work onto the trampoline scheduler makes requests run on the calling thread,
        // so an answer is in before the click returns and idle delivers it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ApiServer.start(app);
        // The server is started and reset before every test, so requests read by sent come from
        // the running test.
        ApiServer.reset();
    }

    @After
    public void resetRx() {
        // Removes the scheduler handler so it does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * The token is built from the user id, so user p1 gets tkn-p1. A null child puts a null extra,
     * and the pager then holds the centre's medication rather than one child's.
     */
    private void open(String type, String user, String name, String child) {
        AppPreferences.Companion.setString("pref_user_type", type);
        AppPreferences.Companion.setString("pref_user_id", user);
        AppPreferences.Companion.setString("pref_user_tkn", "tkn-" + user);
        AppPreferences.Companion.setString("pref_centre_id", "c1");
        AppPreferences.Companion.setString("pref_user_name", name);
        activity = Robolectric.buildActivity(MedicationDetailActivity.class,
                new Intent(app, MedicationDetailActivity.class).putExtra("intent_injury_child", child)).setup().get();
        // Idling before reading the adapter lets the load finish, so the pager has its fragments.
        idle();
        page = (MedicationDetailFragment) activity.adapter.fragments.get(0);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findCachedView looks only in the page's own views; the host's submit button is therefore
     * read from activity instead.
     */
    private View view(int id) {
        return page.findCachedView(id);
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private void sign(int id) {
        // One stroke from (5, 5) to (60, 40) on the pad, so the page finds that field signed.
        View pad = ((SignatureView) view(id)).getSignaturePad();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /** Clicks the host's submit button, runs the signature uploads it started and delivers the answers. */
    private void submit() {
        activity.findViewById(R.id.medication_detail_btn_submit).performClick();
        // Drains every service start the click queued, each run with start id 1: one for a
        // parent's signature, two when staff and witness both signed, and none when the page's
        // checks stopped the submit.
        for (Intent upload; (upload = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(SignatureUploadService.class, upload).create().startCommand(0, 1);
        }
        idle();
    }

    /**
     * Compares with the latest toast only, so each check must come right after the step that shows
     * it.
     */
    private void assertToast(int text) {
        assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Read afresh on each call, so it reflects the last updateMedication request so far.
     */
    private JsonObject sent() {
        return ApiServer.last("updateMedication").getAsJsonObject("medication");
    }

    // The child's medication as a page; without a child, the centre's.
    @Test
    public void pageShowsTheSeedMedication() {
        open("staff", "s1", "Anna Smith", "ch1");
        // With child ch1 the pager holds one page, the seed dose is listed once, the input for a
        // new dose shows, and the completing section stays hidden for staff.
        assertEquals(1, activity.adapter.getCount());
        assertEquals("Ventolin", ((TextView) view(R.id.injury_detail_tv_incident_date)).getText().toString());
        assertEquals("Phone", ((TextView) view(R.id.medication_detail_tv_authorisation_type_value)).getText().toString());
        assertEquals(1, ((android.widget.LinearLayout) view(R.id.medication_detail_ll_administered)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.medication_detail_ll_administered_input).getVisibility());
        assertEquals(View.GONE, view(R.id.medication_detail_ll_completing).getVisibility());
        // Without a child the same user sees three pages.
        open("staff", "s1", "Anna Smith", null);
        assertEquals(3, activity.adapter.getCount());
    }

    // A media tap opens the preview of the remote media.
    @Test
    public void mediaTapOpensThePreview() {
        open("staff", "s1", "Anna Smith", "ch1");
        // The tap on position 0 opens the preview; the extra's default here is true, so reading
        // false means the page set it to remote explicitly.
        page.onMediaClick(null, view(R.id.medication_detail_media), 0);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(false, preview.getBooleanExtra("intent_preview_is_local", true));
    }

    // The parent's signature is uploaded and sent.
    @Test
    public void parentSignsAndTheSignatureIsSent() {
        open("parent", "p1", "Paula Brown", "ch1");
        // A parent gets no dose input.
        assertEquals(View.GONE, view(R.id.medication_detail_ll_administered_input).getVisibility());
        // Submitting unsigned shows the must-sign toast and starts no upload; after signing, the
        // second submit uploads and sends the parent's name and signature URL. It then shows the
        // success toast and finishes.
        submit();
        assertToast(R.string.must_sign_signature);
        sign(R.id.medication_detail_sv_parent);
        submit();
        assertEquals("Paula Brown", sent().get("Parent").getAsString());
        assertTrue(sent().get("ParentSignature").getAsString().endsWith(".jpg"));
        assertTrue(activity.isFinishing());
        assertToast(R.string.signing_medication_report_success);
    }

    // Staff record a dose once both signatures are back.
    @Test
    public void staffRecordADoseWithTwoSignaturesAndTheFiveRights() {
        open("staff", "s1", "Anna Smith", "ch1");
        type(R.id.medication_details_edt_tobe_administered, "10:00 am");
        type(R.id.medication_details_edt_dosage_administered, "2 puffs");
        type(R.id.medication_details_edt_method, "Inhaler");
        type(R.id.medication_details_edt_witness_name, "Ben Jones");
        // The staff checks run in order, signatures first and then the five-rights checkbox; each
        // failing submit stops at its toast.
        submit();
        assertToast(R.string.must_sign_signature);
        sign(R.id.medication_details_sv_staff);
        sign(R.id.medication_details_sv_witness);
        submit();
        assertToast(R.string.must_five_rights_of_medication_administration);
        view(R.id.medication_details_cbx_five_rights).performClick();
        submit();
        assertEquals("2 puffs", sent().get("Dosage").getAsString());
        assertEquals("Anna Smith", sent().get("StaffName").getAsString());
        assertTrue(sent().get("StaffSignature").getAsString().endsWith(".jpg"));
        assertTrue(sent().get("WitnessSignature").getAsString().endsWith(".jpg"));
        assertToast(R.string.medication_updated);
        // Opening the screen again reloads from the server, so the new dose appears in the staff
        // administration list.
        open("staff", "s1", "Anna Smith", "ch1"); // the dose is listed as given
        assertEquals("2 puffs", ((TextView) view(R.id.medication_detail_ll_staff_admin).findViewById(R.id.medication_admin_detail_tv_dosage)).getText().toString());
    }

    // A refused update shows update_fails; a failed upload shows its message.
    @Test
    public void failuresShowTheirMessages() {
        open("parent", "p1", "Paula Brown", "ch1");
        // The page loads with the user's own token; the submit then carries one the server
        // refuses.
        AppPreferences.Companion.setString("pref_user_tkn", "nobody");
        sign(R.id.medication_detail_sv_parent);
        submit();
        assertToast(R.string.update_fails);
        // Calling the callback directly with result code 0 and no data shows the media-failure
        // toast.
        new ActionCallback(page, 11).onReceiveResult(0, null);
        assertToast(R.string.injury_report_media_fails);
    }

    // The to-be-administered field opens a 12-hour time picker.
    @Test
    public void administeredFieldOpensATimePicker() {
        open("staff", "s1", "Anna Smith", "ch1");
        view(R.id.medication_details_edt_tobe_administered).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
    }
}
