/*
 * Robolectric tests that drive a click handler through the real screens that use it. Each test
 * starts an activity, clicks a view by id and drains the main looper. It then checks what the
 * click produced: the next started activity with its request code and extras, the latest toast, a
 * stored preference, or the body the test API server recorded for a call. The evacuation and
 * filter tests chain steps whose order matters. A refused upload must leave the screen open before
 * a second upload succeeds, and a filter is chosen only after the list has loaded.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.HazardLogEntity;
import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.evacuation.EvacuationActivity;
import au.com.dortelio.ui.hazardlogs.add.HazardLogAddActivity;
import au.com.dortelio.ui.hazardlogs.details.HazardLogDetailsActivity;
import au.com.dortelio.ui.hazardlogs.list.HazardLogActivity;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.injurylist.IncidentListActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.view.SignatureView;
import prefs.AppPreferences;
import au.com.dortelio.ui.ScreenTest;
import server.ApiServer;

/** ClickHandler's branches, through the screens, adapters and fragments that set it as their listener. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest extends ScreenTest {
    /**
     * The application under test; its shadow records the services and popup windows the screens
     * start, and it resolves the string resources that toasts are compared with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Before each test, stores a user name preference through the companion setter, so screens
     * that show or send the current user's name find one.
     */
    @Before
    public void startServer() throws Exception {
        AppPreferences.Companion.setString("pref_user_name", "Anna Smith");
    }

    /**
     * setClass rewrites the given intent in place to target the screen, so callers can pass a bare
     * new Intent() or one carrying only extras; setup() takes the activity through create, start
     * and resume, so its views exist when the test clicks them.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /**
     * Idling the main looper after the click runs whatever the handler posted, so toasts, dialogs
     * and started activities are in place before any assertion. An id missing from the layout
     * makes findViewById return null and the click throws.
     */
    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes the next entry off the shadow's queue of activities started for a result, or
     * null when the queue is empty, so each click is read by one call.
     */
    private ShadowActivity.IntentForResult started(Activity screen) {
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private <T extends Fragment> T host(T fragment) {
        return host(fragment, new Intent());
    }

    /**
     * commitNow attaches the fragment synchronously under the content frame of a freshly started
     * HazardLogActivity, so its views exist when this returns.
     */
    private <T extends Fragment> T host(T fragment, Intent intent) {
        HazardLogActivity screen = start(HazardLogActivity.class, intent);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * A down at (5, 5) and an up at (60, 40) draw one stroke on the pad, so the screen has a
     * signature when sign is clicked.
     */
    private void sign(SignatureView signature) {
        View pad = signature.getSignaturePad();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /**
     * Depth-first search returning the first ListView in the tree, with children checked in index
     * order; it returns null when there is none, and filter would then fail on the null.
     */
    private static android.widget.ListView find(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // Kinds 0, 15, 26 and 27 hand the click to their screen's hook.
    @Test
    public void forwardingKindsRunTheirHooks() {
        // The library's add button is one of the forwarding cases; it is checked by the screen
        // started next, not by a request code.
        LibraryActivity library = start(LibraryActivity.class, new Intent());
        click(library, R.id.library_btn_add);
        assertEquals(AddLibraryItemActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }

    // Edit opens the injury report of the shown incident, request 1.
    @Test
    public void injuryEditOpensTheReport() {
        // Gson fills only the id, so every other field of the incident keeps its default; the edit
        // intent is expected to carry just that id.
        au.com.dortelio.entity.InjuryEntity injury = new Gson().fromJson("{\"_id\":\"i1\"}", au.com.dortelio.entity.InjuryEntity.class);
        au.com.dortelio.ui.injurydetails.InjuryDetailActivity screen = start(au.com.dortelio.ui.injurydetails.InjuryDetailActivity.class, new Intent().putExtra("INTENT_INJURY_REPORT", injury));
        click(screen, R.id.injury_detail_btn_edit);
        ShadowActivity.IntentForResult edit = started(screen);
        assertEquals(1, edit.requestCode);
        assertEquals("i1", edit.intent.getStringExtra("intent_injury_edit"));
    }

    // Add-media opens EditMediaActivity with the chosen media, request 108.
    @Test
    public void addMediaOpensEditMedia() {
        HazardLogAddActivity screen = start(HazardLogAddActivity.class, new Intent());
        click(screen, R.id.hazard_log_add_btn_media);
        ShadowActivity.IntentForResult edit = started(screen);
        assertEquals(EditMediaActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(108, edit.requestCode);
        assertTrue(edit.intent.getBooleanExtra("intent_camera_show_video", false));
    }

    // The evacuation needs a signature, which is uploaded; the roll call then goes with its URL, and a refused one says so.
    @Test
    public void evacuationSignatureIsUploadedAndTheRollCallSent() throws Exception {
        EvacuationActivity screen = start(EvacuationActivity.class, new Intent());
        // Clicking sign before a staff row is picked and before the pad is signed stops at the
        // must-sign toast.
        click(screen, R.id.evacuation_btn_sign);
        assertEquals(app.getString(R.string.must_sign_signature), ShadowToast.getTextOfLatestToast());
        // Picking row 0 of the staff list and signing give the roll call its one staff member,
        // which later appears as the request's Staff array.
        row(screen, R.id.evacuation_rv_staff, 0).performClick();
        sign((SignatureView) screen.findViewById(R.id.evacuation_signature));
        // commit() writes synchronously, so the upload round started next uses a token the server
        // refuses; the request_failed toast must leave the screen open.
        AppPreferences.editor.putString("pref_user_tkn", "expired").commit();
        upload(screen);
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // With the seed user's token the second round succeeds: the sent Signature equals the URL
        // the screen stored, and the screen finishes.
        AppPreferences.editor.putString("pref_user_tkn", "tkn-s1").commit();
        upload(screen);
        JsonObject sent = ApiServer.last("addEvacuation").getAsJsonObject("evacuation");
        assertTrue(screen.signatureUrl.endsWith(".jpg") && screen.signatureUrl.equals(sent.get("Signature").getAsString()));
        assertEquals("[\"s1\"]", sent.get("Staff").toString());
        assertTrue(screen.isFinishing());
    }

    /**
     * Sign starts SignatureUploadService through startService, which Robolectric only records. The
     * recorded intent is therefore taken and onStartCommand is run by hand with start id 1. The
     * looper is then idled so the upload's result reaches the screen.
     */
    private void upload(Activity screen) {
        click(screen, R.id.evacuation_btn_sign);
        Robolectric.buildService(SignatureUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The hazard log's status and notes are sent; the answer closes the screen.
    @Test
    public void hazardLogUpdateIsSent() {
        // The status comes from the entity as given, not from a field on screen, so Closed is
        // expected back unchanged beside the typed notes; the log is declared as BaseEntity but
        // built as HazardLogEntity.
        BaseEntity log = new Gson().fromJson("{\"_id\":\"h1\",\"status\":\"Closed\"}", HazardLogEntity.class);
        HazardLogDetailsActivity screen = start(HazardLogDetailsActivity.class, new Intent().putExtra("intent_hazard_log", log));
        ((EditText) screen.findViewById(R.id.hazard_detail_edt_progress_notes)).setText("Fixed");
        click(screen, R.id.hazard_detail_btn_update);
        JsonObject sent = ApiServer.last("updateHazardLog").getAsJsonObject("log");
        assertEquals("Closed", sent.get("Status").getAsString());
        assertEquals("Fixed", sent.get("ProgressNotes").getAsString());
        assertTrue(screen.isFinishing());
    }

    // Log out asks first; OK forgets the user and returns to the launcher.
    @Test
    public void logOutAsksFirst() {
        HazardLogActivity screen = start(HazardLogActivity.class, new Intent());
        // Log out shows a confirmation dialog first; only its positive button does the work.
        click(screen, R.id.hazard_log_btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getString's default is also empty, so this holds whether the id was removed or set to
        // empty.
        assertEquals("", AppPreferences.preferences.getString("pref_user_id", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // The filter label opens the filter popup; a choice shows on the label, and the list keeps the rows it names.
    @Test
    public void filterKeepsTheRowsItNames() throws Exception {
        MedicationListActivity screen = start(MedicationListActivity.class, new Intent());
        RecyclerView medications = screen.findViewById(R.id.medication_list_rv);
        // Reaching row 2 first means the list holds at least three loaded rows before a filter is
        // picked.
        row(medications, 2);
        // Item 2 shows the closed label and leaves one row; item 1 then leaves two, more than one,
        // so each choice filters the loaded rows afresh rather than the previous result.
        assertEquals(app.getString(R.string.ch_closed), filter(screen, R.id.medication_list_tv_filter, 2));
        assertEquals("Cetirizine", ((TextView) row(medications, 0)).getText().toString());
        assertEquals(1, medications.getAdapter().getItemCount());
        filter(screen, R.id.medication_list_tv_filter, 1);
        assertEquals(2, medications.getAdapter().getItemCount());
        // The incident list follows the same pattern: after its filter item 1, the only row left
        // opens the report of incident i1.
        IncidentListActivity incidents = start(IncidentListActivity.class, new Intent());
        row(incidents, R.id.incident_list_rv_reports, 1);
        filter(incidents, R.id.incident_list_tv_filter, 1); // i1 has no parent's signature yet
        row(incidents, R.id.incident_list_rv_reports, 0).performClick();
        assertEquals("i1", ((BaseEntity) shadowOf(incidents).getNextStartedActivity().getSerializableExtra("INTENT_INJURY_REPORT")).getId());
        assertEquals(1, ((RecyclerView) incidents.findViewById(R.id.incident_list_rv_reports)).getAdapter().getItemCount());
    }

    /** Picks item i of the filter popup that label opens; the label's text after. */
    private String filter(Activity screen, int label, int i) {
        click(screen, label);
        // The app shadow's latest popup window is the one the label just opened; the assertion
        // fails if the click showed none.
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.widget.ListView items = find(popup.getContentView());
        // getChildAt counts only laid-out rows, so item i must be on screen; the click goes
        // through the list's own item listener with id 0.
        items.performItemClick(items.getChildAt(i), i, 0);
        return ((TextView) screen.findViewById(label)).getText().toString();
    }

}
