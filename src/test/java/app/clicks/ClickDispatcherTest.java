/*
 * Robolectric tests that tap views on staff and parent screens and check the dialog, intent,
 * popup, fragment or request each tap produces. Before each test, signIn starts and resets
 * ApiServer and commits a staff user; two tests later clear or change that user. waitFor polls for
 * server answers by sleeping and then idling the main looper. Unlike Rows.awaitUi, it fails the
 * test on timeout. tapPage opens a page from the main menu and taps one of its views. Request
 * bodies are read with ApiServer.last, and saved records are read with ApiServer.stored.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.widget.Spinner;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.popupoptions.PopupOptionsFragment;
import app.storage.StorageFragment;

import app.diary.StaffDiaryItem;
import app.waitlist.WaitListStep2Fragment;
import app.waitlist.WaitListStep3Fragment;
import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.WaitListEntity;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity;
import au.com.dortelio.ui.nappy.NappyActivity;
import au.com.dortelio.ui.notattending.NotAttendingActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.view.messageview.MessageView;
import au.com.dortelio.ui.waitlist.WaitListActivity;
import prefs.AppPreferences;
import server.ApiServer;
import timeline.TimelineAdapter;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    /**
     * pref_user_type is staff, so screens that differ by user type show their staff version unless
     * a test changes it.
     */
    @Before
    public void signIn() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        AppPreferences.editor.clear().putString("pref_user_id", "s1").putString("pref_user_tkn", "tkn-s1")
                .putString("pref_centre_id", "c1").putString("pref_user_type", "staff").commit();
    }

    /**
     * This runs up to 500 rounds of a 10 ms sleep, which lets background replies arrive, followed
     * by a main-looper idle that delivers them. It then asserts, so a condition that never holds
     * fails the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The view must be an EditText: any other view throws ClassCastException, and a missing id
     * throws NullPointerException.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void menuCollapseTogglesItsButton() {
        // A fresh database singleton, so the menu is built without data left by earlier tests.
        AppDatabase.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View collapse = main.findViewById(R.id.menu_btn_collapse);
        collapse.performClick();
        assertTrue(collapse.isSelected());
        // A second tap clears the selected state that the first tap set.
        collapse.performClick();
        assertTrue(!collapse.isSelected());
    }

    @Test
    public void notAttendingDatesOpenTheCalendarWithThemPicked() {
        NotAttendingActivity screen = Robolectric.setupActivity(NotAttendingActivity.class);
        ((TextView) screen.findViewById(R.id.not_attendance_tv_date)).setText("2099-01-05");
        screen.findViewById(R.id.not_attendance_tv_date).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("2099-01-05", ((TextView) screen.findViewById(R.id.not_attendance_tv_date)).getText().toString());
    }

    @Test
    public void resetPasswordSendsAKnownEmailAndRefusesAnUnknownOne() throws Exception {
        // Clearing the preferences signs the user out, so MainActivity opens on the login screen
        // with its forgot-password link.
        AppPreferences.editor.clear().commit();
        AppDatabase.instance = null;
        MainActivity login = Robolectric.setupActivity(MainActivity.class);
        login.findViewById(R.id.login_tv_forgot).performClick();
        // The intent started by the link is used to build the reset screen, so any extras it
        // carries reach that screen.
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(screen.getWindow().getDecorView(), R.id.reset_password_edt_email, "anna@centre.test");
        screen.findViewById(R.id.reset_password_btn_submit).performClick();
        waitFor(() -> screen.getString(R.string.reset_password_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The known email is saved as a passwordresets record.
        assertEquals("anna@centre.test", ApiServer.stored("passwordresets").get(0).getAsJsonObject().get("email").getAsString());
        type(screen.getWindow().getDecorView(), R.id.reset_password_edt_email, "nobody@centre.test");
        screen.findViewById(R.id.reset_password_btn_submit).performClick();
        waitFor(() -> screen.getString(R.string.reset_password_unknown).equals(ShadowToast.getTextOfLatestToast()));
        // The unknown email gets its own toast and adds no record, so the count stays at 1.
        assertEquals(1, ApiServer.stored("passwordresets").size());
    }

    @Test
    public void waitListStepsCarryTheEntityOnAndSendIt() throws Exception {
        WaitListActivity screen = Robolectric.setupActivity(WaitListActivity.class);
        View form = screen.getWindow().getDecorView();
        type(form, R.id.wait_list_step_1_edt_first_name, "Paula");
        type(form, R.id.wait_list_step_1_edt_sur_name, "Brown");
        type(form, R.id.wait_list_step_1_edt_phone, "0400 000 000");
        type(form, R.id.wait_list_step_1_edt_email, "paula@family.test");
        screen.findViewById(R.id.wait_list_step_1_btn_next).performClick();
        // Idling runs the fragment transaction that Next queued, so step 2 is in
        // activity_container before the test types into it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment step2 = screen.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertTrue(step2 instanceof WaitListStep2Fragment);
        type(form, R.id.wait_list_step_2_edt_first_name_1, "Mia");
        ((CheckBox) screen.findViewById(R.id.wait_list_step_2_cb_day_tue_1)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.wait_list_step_2_cb_day_fri_1)).setChecked(true);
        screen.findViewById(R.id.wait_list_step_2_btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment step3 = screen.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // Step 3 receives the entity as the serialized waitlist_entity argument, carrying the
        // fields from steps 1 and 2.
        WaitListEntity entity = (WaitListEntity) step3.requireArguments().getSerializable("waitlist_entity");
        assertTrue(step3 instanceof WaitListStep3Fragment);
        // Values are joined with spaces: parent name, child name, child 1's days "tue,fri", then
        // the second child's days. Those are empty, not null, so the string ends in a single
        // space.
        assertEquals("Paula Mia tue,fri ", entity.getParentFirstName() + " " + entity.getChild1FirstName() + " "
                + entity.getChild1Days() + " " + entity.getChild2Days());
        screen.findViewById(R.id.wait_list_step_3_btn_send).performClick();
        // Sending finishes the activity once the reply arrives, so finishing marks the request as
        // done.
        waitFor(screen::isFinishing);
        JsonObject sent = ApiServer.stored("waitlists").get(0).getAsJsonObject();
        // The saved record takes its centre id c1 from the preferences, not from the form.
        assertEquals("c1 Brown tue,fri", sent.get("centreid").getAsString() + " " + sent.get("parentsurname").getAsString()
                + " " + sent.get("child1days").getAsString());
    }

    @Test
    public void commentIsSentAndShown() throws Exception {
        CentreCheckInActivity host = Robolectric.setupActivity(CentreCheckInActivity.class);
        // The MessageView is created directly with the check-in screen as its host, and bound to
        // an entity parsed from JSON whose _id is msg1.
        MessageView message = new MessageView(host, null);
        message.bind(host, host, new Gson().fromJson("{\"_id\":\"msg1\"}", MediaEntity.class), "Hello");
        type(message, R.id.add_comment_edt_message, "Thanks");
        message.findViewById(R.id.add_comment_btn_send).performClick();
        waitFor(() -> host.getString(R.string.comment_added).equals(ShadowToast.getTextOfLatestToast()));
        // The request's message Id is the bound entity's _id, and its Comment is the typed text.
        assertEquals("msg1 Thanks", ApiServer.last("addComment").getAsJsonObject("message").get("Id").getAsString() + " "
                + ApiServer.last("addComment").getAsJsonObject("message").get("Comment").getAsString());
    }

    @Test
    public void changeRoomMovesTheTickedChild() throws Exception {
        ReportActivity screen = Robolectric.setupActivity(ReportActivity.class);
        AttendancesFragment page = (AttendancesFragment) screen.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // The change-room dialog needs both children and rooms, so the test waits until both lists
        // have loaded.
        waitFor(() -> !page.mChildren.isEmpty() && !page.getRoomList().isEmpty());
        screen.findViewById(R.id.report_btn_change_room).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.dialog_change_room_multiple_spn)).setSelection(1);
        RecyclerView children = dialog.findViewById(R.id.dialog_change_room_recycler_view);
        // The list is measured and laid out so its rows exist; tapping row 0 then ticks the first
        // child.
        children.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        children.layout(0, 0, 1000, 1000);
        children.getChildAt(0).performClick();
        dialog.findViewById(R.id.dialog_change_room_btn_update).performClick();
        // Waits until the first child's room reads Toddlers after the update reply.
        waitFor(() -> "Toddlers".equals(page.mChildren.get(0).getRoomName()));
    }

    @Test
    public void addMediaAndAddPhotoOpenTheEditorAndCameraWithTheSelection() {
        AddMessageActivity message = Robolectric.setupActivity(AddMessageActivity.class);
        message.findViewById(R.id.add_message_btn_media).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(message).getNextStartedActivityForResult();
        // Joining class, request code and extra into one string checks all three at once: the
        // editor, request code 108, and video allowed.
        assertEquals(EditMediaActivity.class.getName() + " 108 true", edit.intent.getComponent().getClassName() + " " + edit.requestCode
                + " " + edit.intent.getBooleanExtra("intent_camera_show_video", false));
        ParentDetailsActivity parent = Robolectric.setupActivity(ParentDetailsActivity.class);
        parent.findViewById(R.id.parent_details_btn_add_photo).performClick();
        Intent camera = shadowOf(parent).getNextStartedActivityForResult().intent;
        // The parent-details photo button opens the camera with intent_is_from_injury set to true.
        assertEquals(CameraActivity.class.getName() + " true", camera.getComponent().getClassName() + " " + camera.getBooleanExtra("intent_is_from_injury", false));
        ProgramDetailActivity program = Robolectric.setupActivity(ProgramDetailActivity.class);
        program.findViewById(R.id.program_detail_btn_add_photo).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(program).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void filterLabelsOpenTheirFilterMenus() {
        MessageListActivity messages = Robolectric.setupActivity(MessageListActivity.class);
        messages.findViewById(R.id.message_list_tv_filter).performClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.item_unread_message) != null);
        ShadowPopupMenu.getLatestPopupMenu().dismiss(); // a list loaded late would move a shown popup after the test
        StaffDiaryActivity diary = Robolectric.setupActivity(StaffDiaryActivity.class);
        diary.findViewById(R.id.staff_diary_tv_filter).performClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.diary_filter_all) != null);
        ShadowPopupMenu.getLatestPopupMenu().dismiss();
    }

    @Test
    public void diaryCalendarConfirmsThenOpensAnEventPerEntry() throws Exception {
        StaffDiaryActivity diary = Robolectric.setupActivity(StaffDiaryActivity.class);
        // The first fragment is the diary page, whose items load from the server.
        StaffDiaryItem page = (StaffDiaryItem) diary.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> page.mItems != null && !page.mItems.isEmpty());
        page.getView().findViewById(R.id.staff_diary_btn_calendar).performClick();
        // The calendar button first asks for confirmation; only the positive button starts the
        // event intents.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is taken from the application's shadow, so it was started through the
        // application context.
        assertEquals(Intent.ACTION_INSERT, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void signInTimeFieldTakesThePickedTime() {
        ParentSignChildrenInActivity screen = Robolectric.setupActivity(ParentSignChildrenInActivity.class);
        EditText time = screen.findViewById(R.id.parent_sign_in_edt_time);
        time.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two-digit hour, a colon, two-digit minutes, a space, then one or more further
        // characters.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d .+"));
    }

    @Test
    public void nappyTimeIconShowsThePickedOption() {
        NappyActivity screen = Robolectric.setupActivity(NappyActivity.class);
        screen.findViewById(R.id.nappy_time_imv).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called with the 10 item, as a tap on that item would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.nappy_time_10));
        assertEquals("10:00", ((TextView) screen.findViewById(R.id.nappy_time_tv_option)).getText().toString());
    }

    /** Opens the main menu's page titled title and taps its view id. */
    private static MainActivity tapPage(int title, int id) {
        // Each call makes a fresh MainActivity with a fresh database, so two calls give two
        // separate screens.
        AppDatabase.instance = null;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewGroup rows = main.findViewById(R.id.menu_ll_items);
        // Rows are cast to TextView; every row whose text equals the title is clicked, and if none
        // match, findViewById(id) returns null and the tap throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().equals(main.getString(title))) rows.getChildAt(i).performClick();
        }
        // Idling commits the page's fragment transaction, so the page's views exist before id is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        return main;
    }

    @Test
    public void pushNoticesListAndAddSendsANewPushToAPickedName() throws Exception {
        MainActivity main = tapPage(R.string.menu_push_notices, R.id.push_notice_btn_add);
        RecyclerView notices = main.findViewById(R.id.push_notice_rv);
        // Waits until the single notice has loaded before laying out the list.
        waitFor(() -> notices.getAdapter().getItemCount() == 1);
        // Zero specs measure without limits, and the 480 by 800 layout then creates the row views.
        notices.measure(0, 0);
        notices.layout(0, 0, 480, 800);
        assertEquals("Centre closed on Friday", ((TextView) notices.getChildAt(0).findViewById(R.id.item_row_tv_title)).getText().toString());
        // The row icon starts PushNotificationActivity, which is rebuilt here from the intent it
        // was given.
        notices.getChildAt(0).findViewById(R.id.item_row_imv_icon).performClick();
        PushNotificationActivity screen = Robolectric.buildActivity(PushNotificationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView forView = screen.findViewById(R.id.push_tv_for);
        // The tap is repeated on each round because the popup only has both entries once the
        // recipients have loaded, and each tap opens a new popup.
        waitFor(() -> {
            forView.performClick();
            return ShadowPopupMenu.getLatestPopupMenu().getMenu().size() == 2;
        });
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Item 1 is the second recipient entry, and its name becomes the field's text.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertEquals("Paula Brown", forView.getText().toString());
        type(screen.getWindow().getDecorView(), R.id.push_edt_message, "Closed on Friday");
        screen.findViewById(R.id.push_btn_submit).performClick();
        waitFor(() -> ApiServer.stored("pushnotifications").size() == 1);
        // Combines the request's For field with the saved message, checking that both came from
        // the same submit.
        assertEquals("Paula Brown: Closed on Friday", ApiServer.last("sendPushNotification").getAsJsonObject("push").get("For").getAsString()
                + ": " + ApiServer.stored("pushnotifications").get(0).getAsJsonObject().get("message").getAsString());
        // A parent user gets a screen whose recipient popup has one entry.
        AppPreferences.editor.putString("pref_user_type", "parent").commit();
        PushNotificationActivity parent = Robolectric.setupActivity(PushNotificationActivity.class);
        waitFor(() -> {
            parent.findViewById(R.id.push_tv_for).performClick();
            return ShadowPopupMenu.getLatestPopupMenu().getMenu().size() == 1; // no "Staff Only"
        });
        // The push-alerts page's add button opens the same PushNotificationActivity.
        assertEquals(PushNotificationActivity.class.getName(), shadowOf(tapPage(R.string.menu_push_alerts, R.id.push_alerts_btn_add))
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storageSaveAsksForThePermissionUnlessHeld() {
        MainActivity asked = tapPage(R.string.menu_storage, R.id.storage_btn_save);
        // Without the permission, save requests WRITE_EXTERNAL_STORAGE.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity held = tapPage(R.string.menu_storage, R.id.storage_btn_save);
        // Granting the permission only affects the second screen: its fragment marks storage as
        // granted, while the first does not.
        assertTrue(!((StorageFragment) asked.getSupportFragmentManager().findFragmentById(R.id.main_container)).storageGranted
                && ((StorageFragment) held.getSupportFragmentManager().findFragmentById(R.id.main_container)).storageGranted);
    }

    @Test
    public void optionsAnchorOpensThenClosesThePopup() {
        // tapPage's tap on the anchor opens the popup, and the second tap on the same anchor
        // closes it.
        PopupOptionsFragment options = (PopupOptionsFragment) tapPage(R.string.options, R.id.popup_options_btn_anchor)
                .getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(options.mOptionPopup.isShowing());
        options.getView().findViewById(R.id.popup_options_btn_anchor).performClick();
        assertTrue(!options.mOptionPopup.isShowing());
    }

    @Test
    public void aboutTermsOpenTheEula() {
        ShadowActivity about = shadowOf(tapPage(R.string.menu_about, R.id.about_tv_terms));
        // The terms link starts the web screen with the licence page's address in intent_web_url.
        assertEquals("https://www.vendor.example/eula.html", about.getNextStartedActivity().getStringExtra("intent_web_url"));
    }

    @Test
    public void playerControlsPassTheClickOnAndSettingsRowsPickTheirList() {
        StyledPlayerControlView player = new StyledPlayerControlView(RuntimeEnvironment.getApplication());
        View fullscreen = new View(RuntimeEnvironment.getApplication());
        // The dispatcher passes the click on to the player, which stores the clicked view in
        // clicked.
        new ClickDispatcher(player).onClick(fullscreen);
        assertSame(fullscreen, player.clicked);
        // Two distinct adapter instances, so assertSame can tell which one was shown.
        player.F0 = new TimelineAdapter(RuntimeEnvironment.getApplication());
        player.K0 = new TimelineAdapter(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous subclass's r() return whatever the test sets
        // before each click.
        int[] row = {0};
        StyledPlayerControlView.g_2 settings = new StyledPlayerControlView.g_2(player, fullscreen) {
            @Override
            public int r() {
                return row[0];
            }
        };
        new ClickDispatcher(settings).onClick(fullscreen);
        // Row 0 shows F0.
        assertSame(player.F0, player.shown);
        row[0] = 1;
        new ClickDispatcher(settings).onClick(fullscreen);
        // Row 1 shows K0.
        assertSame(player.K0, player.shown);
        row[0] = 2;
        new ClickDispatcher(settings).onClick(fullscreen);
        // Row 2 leaves shown at K0 instead of switching back to F0.
        assertSame(player.K0, player.shown);
    }

    @Test // A picked option closes the options popup
    public void optionPickedClosesThePopup() {
        ListPopupWindow popup = ((PopupOptionsFragment) tapPage(R.string.options, R.id.popup_options_btn_anchor)
                .getSupportFragmentManager().findFragmentById(R.id.main_container)).mOptionPopup;
        // The adapter builds the view for position 1 directly, and clicking it picks that option.
        popup.getListView().getAdapter().getView(1, null, popup.getListView()).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void pushGroupAndGuardianRowsPickWhomThePushIsFor() throws Exception {
        PushNotificationActivity screen = Robolectric.setupActivity(PushNotificationActivity.class);
        // ScreenTest.row returns row 0 of the guardians list.
        View paula = au.com.dortelio.ui.ScreenTest.row(screen, R.id.push_rv_guardians, 0);
        assertEquals("Paula Brown", au.com.dortelio.ui.ScreenTest.text(paula));
        paula.performClick();
        // A guardian tap stores the name as the field's tag.
        assertEquals("Paula Brown", screen.findViewById(R.id.push_tv_for).getTag());
        // Row 0 of push_rv_for writes Staff Only as the field's text.
        au.com.dortelio.ui.ScreenTest.row(screen, R.id.push_rv_for, 0).performClick();
        assertEquals("Staff Only", ((TextView) screen.findViewById(R.id.push_tv_for)).getText().toString());
    }
}
