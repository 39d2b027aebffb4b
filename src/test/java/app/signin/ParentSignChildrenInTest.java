/*
 * Drives the parent sign-in screen against the in-process ApiServer. Each test first stores the
 * session for parent p1 at centre c1, opens the activity and waits until both child rows are
 * shown. It then ticks a row and checks the dialogs, lists, started activities and requests that
 * follow. RxJava's io scheduler is replaced by a trampoline so network work runs on the calling
 * thread, and await polls while idling the main looper so posted UI work runs. In start the server
 * and preferences are prepared before the activity is built, so the screen's first requests find
 * them ready.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.function.BooleanSupplier;

import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity;
import au.com.dortelio.ui.view.SignatureView;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AppPreferences;
import server.ApiServer;

/** Paula (parent p1) signs her children Leo (injury signed) and Mia (injury i1 unsigned) in. */
@RunWith(RobolectricTestRunner.class)
public class ParentSignChildrenInTest {
    /**
     * The Robolectric application, used to start the server and to read the services the screen
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ParentSignChildrenInActivity activity;

    /**
     * Polls up to 250 times with a 20 ms sleep, about five seconds, idling the main looper after
     * each sleep so callbacks posted there run. The final assert turns a timeout into a failure
     * instead of a silent pass. Public and static so other test classes reuse it.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void start() throws Exception {
        // Requests complete before each test ends, so none answers into the next test's screen
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ApiServer.start(app);
        ApiServer.reset();
        // These three keys form the session the screen reads; the sign-in request later carries p1
        // as SignInParentId.
        AppPreferences.Companion.setString("pref_user_id", "p1");
        AppPreferences.Companion.setString("pref_user_tkn", "tkn-p1");
        AppPreferences.Companion.setString("pref_centre_id", "c1");
        activity = Robolectric.buildActivity(ParentSignChildrenInActivity.class).setup().get();
        // Setup alone does not fill the list, because the rows arrive asynchronously; tests begin
        // only once both children are shown.
        await(() -> rows().getChildCount() == 2);
    }

    @After
    public void resetRx() {
        // Undoes the scheduler override so other test classes get the normal io scheduler.
        RxJavaPlugins.reset();
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.sign_in_rv_children);
    }

    /** Ticks child i of the sign-in list (the screen receives its broadcasts). */
    private CheckBox tick(int i) {
        // Idling the main looper runs the work the click posts before the checkbox is read back.
        rows().getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return rows().getChildAt(i).findViewById(R.id.item_check_row_cb);
    }

    @Test
    public void reportsShowOldestFirst() {
        // rep2 (Leo) was added a day before rep1 (Mia)
        assertEquals("Leo Brown", tick(0).getText().toString());
        // The checkbox text is the child's full name, so reading both rows checks their order.
        assertEquals("Mia Brown", tick(1).getText().toString());
    }

    @Test
    public void attendanceKeepsTwoDates() throws Exception {
        // Mia's three days of attendance give the first two dates; a day opens her weeks
        tick(1);
        RecyclerView attendance = activity.findViewById(R.id.parent_sign_in_rv_attendance);
        // Exactly two rows are awaited although three attendance records are stored, which shows
        // that the list keeps only two.
        await(() -> attendance.getChildCount() == 2);
        // The expected text is built from the second stored record's date rather than a fixed
        // date, followed by the status line.
        assertEquals(ApiServer.stored("attendances").get(1).getAsJsonObject().get("attendancedate").getAsString() + "\nAttending, signed in: Yes, signed out: Yes",
                ((TextView) attendance.getChildAt(1)).getText().toString());
        // Clicking an attendance row opens another screen, passing the child id ch1 in
        // intent_injury_child.
        attendance.getChildAt(1).performClick();
        assertEquals("ch1", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_injury_child"));
    }

    @Test
    public void signedInEntryIsPickedAndItsIconOpensHerWeeks() throws Exception {
        // Yesterday's entry is signed out, today's is picked
        tick(1);
        RecyclerView entries = activity.findViewById(R.id.parent_sign_in_rv_entries);
        await(() -> entries.getChildCount() == 2);
        entries.getChildAt(1).performClick();
        entries.getChildAt(0).performClick();
        await(() -> ((TextView) entries.getChildAt(0).findViewById(R.id.item_row_tv_title)).getText().toString().startsWith("\u2713"));
        assertFalse(((TextView) entries.getChildAt(1).findViewById(R.id.item_row_tv_title)).getText().toString().startsWith("\u2713"));
        // The icon has its own click handler and opens a screen for ch1, like the attendance rows.
        entries.getChildAt(0).findViewById(R.id.item_row_imv_icon).performClick();
        assertEquals("ch1", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_injury_child"));
    }

    @Test
    public void unsignedInjuryAsksBeforeSignIn() throws Exception {
        // OK opens the unsigned report i1
        assertTrue(tick(1).isChecked());
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exact unsigned_incident_report text tells this prompt apart from the signature
        // dialog.
        assertEquals(activity.getString(R.string.unsigned_incident_report), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's posted work so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParentIncidentReportsActivity.class.getName(), next.getComponent().getClassName());
        // intent_injury_edit carries the unsigned report's id, so the next screen opens that
        // report.
        assertEquals("i1", next.getStringExtra("intent_injury_edit"));
    }

    @Test
    public void signatureIsUploadedAndSignInSent() throws Exception {
        // Leo's injury is signed, so the signature dialog opens
        tick(0);
        // Any AlertDialog is not enough here; the wait also requires the signature view, which
        // separates the signature dialog from other prompts.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.parent_sign_signature) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sign Leo Brown in", shadowOf(dialog).getTitle().toString());
        View pad = ((SignatureView) dialog.findViewById(R.id.parent_sign_signature)).getSignaturePad();
        // Views have no size until laid out, so the pad is given 300 by 150 to let the touches
        // land inside it.
        pad.layout(0, 0, 300, 150);
        long now = SystemClock.uptimeMillis();
        // A down at (10,10) and an up at (90,60) draw a stroke on the pad before OK is pressed.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 60, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen only starts the upload service. The test builds the service from that intent
        // and runs one command itself, because started services are not run automatically here.
        Robolectric.buildService(SignatureUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> ApiServer.last("parentSignIn") != null);
        JsonObject signIn = ApiServer.last("parentSignIn").getAsJsonObject("attendance");
        // The request names ch2, the child in row 0, as ChildId.
        assertEquals("ch2", signIn.get("ChildId").getAsString());
        assertEquals("p1", signIn.get("SignInParentId").getAsString());
        // The signature is sent as a file: URI, the form the upload service answers with.
        assertTrue(signIn.get("Signature").getAsString().startsWith("file:"));
        assertTrue(!dialog.isShowing());
        // Waiting for both rows again before the second tick keeps the click on a shown row.
        await(() -> rows().getChildCount() == 2);
        tick(0); // signed in, Leo now signs out
        // Requiring a different dialog stops the first one from satisfying the wait; the title now
        // says out instead of in.
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.parent_sign_signature) != null);
        assertEquals("Sign Leo Brown out", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void commentsAreSaved() throws Exception {
        tick(1);
        ((EditText) activity.findViewById(R.id.parent_sign_in_edt_comments)).setText("Picked up by Grandma");
        // The success toast is awaited because it appears only after the save request completes.
        activity.findViewById(R.id.parent_sign_in_btn_save).performClick();
        await(() -> activity.getString(R.string.parent_sign_in_saved).equals(ShadowToast.getTextOfLatestToast()));
        // The typed text is stored as the comments field of the first report.
        assertEquals("Picked up by Grandma", ApiServer.stored("reports").get(0).getAsJsonObject().get("comments").getAsString());
    }
}
