/*
 * Robolectric tests for a menu item click handler, reached through popup menus on the child detail
 * page, the message board, the staff diary, message views and post views. pick clicks an anchor,
 * takes the latest popup menu Robolectric recorded, performs one item by id and idles. Each test
 * then reads the started activity, the dialog, the preferences, or the bodies and stored data the
 * test API server keeps. started consumes one started activity per call, so a pick that should
 * open a screen is followed by one started() read. postView binds a post into the host activity
 * with a callback that writes what it hears into heard.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.diary.StaffDiaryItem;
import app.post.PostCallback;
import app.post.PostPresenter;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.ui.childgoal.goals.ChildGoalActivity;
import au.com.dortelio.ui.childupcomingdays.UpcomingDaysActivity;
import au.com.dortelio.ui.developmentalsummary.list.DevelopmentalSummaryActivity;
import au.com.dortelio.ui.immunisationrecord.ImmunisationRecordActivity;
import au.com.dortelio.ui.injuryreport.InjuryReportActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity;
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity;
import au.com.dortelio.ui.report.ChildrenTest;
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.view.messageview.MessageView;
import au.com.dortelio.ui.view.postview.PostView;
import prefs.AppPreferences;
import au.com.dortelio.ui.ScreenTest;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MenuItemClickHandlerTest extends ScreenTest {
    /**
     * Values the post callback receives, in order: edit-form URLs, and id@position strings for
     * blocked posts.
     */
    private final List<Object> heard = new ArrayList<>();
    /**
     * A plain base activity built before each test; postView makes a post view its content.
     */
    private au.com.dortelio.mvvm.base.BaseActivity host;

    /**
     * Builds the host afresh for each test, so heard and the host's content start empty.
     */
    @Before
    public void signInStaff() throws Exception {
        host = Robolectric.buildActivity(au.com.dortelio.mvvm.base.BaseActivity.class).setup().get();
    }

    /** Opens the popup menu that anchor shows and picks item. */
    private static void pick(View anchor, int item) {
        // The anchor's own click listener shows the popup, which the shadow then holds as the
        // latest popup menu.
        anchor.performClick();
        // performIdentifierAction runs the item's click listener as a tap would; flags 0 requests
        // nothing extra.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Next activity the whole application started, or null when none is queued; the null is what
     * the no-op checks assert.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the string at call's body, then key, then field, for example the Note of
     * addChildNote's note object; a missing part throws.
     */
    private static String inner(String call, String key, String field) {
        return ApiServer.last(call).getAsJsonObject(key).get(field).getAsString();
    }

    private static MediaEntity media(String json) {
        return new Gson().fromJson(json, MediaEntity.class);
    }

    /**
     * The child detail fragment that ChildrenTest.pick(0, 2) leaves in its activity's container.
     */
    private ChildDetailFragment childDetail() {
        return (ChildDetailFragment) ChildrenTest.pick(0, 2).getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    /** The message board's first row (msg1 of the seed). */
    private static MessageView boardMessage() {
        // Each call builds a new board, so two calls give two separate boards, which the blocking
        // test relies on.
        MessageListActivity board = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        idle();
        return (MessageView) ((ViewGroup) board.findViewById(R.id.message_list_ll_messages)).getChildAt(0);
    }

    private PostView postView(String json) {
        PostView view = new PostView(host, null);
        host.setContentView(view);
        // Position 3 is handed to bind, which is why a blocked post is heard as id@3.
        view.bind(host, media(json), 3, new PostPresenter(), new PostCallback() {
            @Override public void onEditCustomForm(String url) { heard.add(url); }
            @Override public void onBlockPost(MediaEntity m, int position) { heard.add(m.getId() + "@" + position); }
        });
        return view;
    }

    @Test
    public void childMenuOpensTheChildsScreens() {
        // Every pick below goes through this one anchor, so each started() read belongs to the
        // pick just before it.
        View more = childDetail().findCachedView(R.id.child_detail_btn_more);
        int[] items = {R.id.item_menu_immunisation, R.id.child_detail_more_dev_sum, R.id.child_detail_more_view_incident_report,
                R.id.item_menu_child_docs, R.id.item_menu_child_medical, R.id.item_menu_upcoming_days};
        Class<?>[] screens = {ImmunisationRecordActivity.class, DevelopmentalSummaryActivity.class, ParentIncidentReportsActivity.class,
                ChildDocumentActivity.class, MedicationDetailActivity.class, UpcomingDaysActivity.class};
        // These six items start their screen with the child's id and name as string extras.
        for (int i = 0; i < items.length; i++) {
            pick(more, items[i]);
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("ch1", intent.getStringExtra("intent_injury_child"));
            assertEquals("Mia Brown", intent.getStringExtra("intent_injury_child_name"));
        }
        // Goals gets the id but no name extra.
        pick(more, R.id.item_menu_child_goals);
        Intent goals = started();
        assertEquals(ChildGoalActivity.class.getName(), goals.getComponent().getClassName());
        assertEquals("ch1", goals.getStringExtra("intent_injury_child"));
        assertFalse(goals.hasExtra("intent_injury_child_name"));
        // Create-report passes the child as a UserEntity; submitting the report then sends the
        // child's id and name in addInjury.
        pick(more, R.id.child_detail_more_create_report);
        Intent report = started();
        assertEquals(InjuryReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("Mia Brown", ((UserEntity) report.getSerializableExtra("intent_injury_child")).getName());
        Robolectric.buildActivity(InjuryReportActivity.class, report).setup().get().findViewById(R.id.injury_report_btn_submit).performClick();
        idle();
        assertEquals("ch1 Mia Brown", inner("addInjury", "injury", "childid") + " " + inner("addInjury", "injury", "child"));
        pick(more, R.id.child_detail_more_note_private);
        Intent note = started();
        assertEquals(PrivateNoteActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("ch1", ((UserEntity) note.getSerializableExtra("intent_injury_child")).getId());
        // The medication form receives a list of children, here holding this one child.
        pick(more, R.id.item_menu_child_create_medical);
        Intent medical = started();
        assertEquals(MedicationFormActivity.class.getName(), medical.getComponent().getClassName());
        assertEquals("Mia Brown", ((UserEntity) ((ArrayList<?>) medical.getSerializableExtra("intent_injury_child")).get(0)).getName());
        // Viewing posts returns to the main screen with a timeline filter built from the child's
        // id and the child's name as title.
        pick(more, R.id.item_menu_view_child_post);
        Intent posts = started();
        assertEquals(MainActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("childid_ch1", posts.getStringExtra("intent_timeline_filter"));
        assertEquals("Mia Brown", posts.getStringExtra("intent_timeline_title"));
        more.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // An id the menu never defined, added at runtime, starts nothing, so the handler ignores
        // items it does not know.
        popup.getMenu().add(0, 4711, 0, "other");
        popup.getMenu().performIdentifierAction(4711, 0);
        assertNull(started());
    }

    /** The texts of the rows that a list screen shows, once it shows one. */
    private static List<String> rows(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.list_rv);
        // Fetching row 0 comes first, so the count is taken from a list that has loaded.
        row(list, 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A row that is itself a TextView gives its text; other rows go through the text
            // helper.
            texts.add(row instanceof TextView ? ((TextView) row).getText().toString() : text(row));
        }
        return texts;
    }

    @Test
    public void childScreensListOnlyThatChildsRows() throws Exception {
        View more = childDetail().findCachedView(R.id.child_detail_btn_more);
        // The expected upcoming days come from stored attendance entries 0 and 3, so the check
        // follows the stored dates; the other entries are not listed for this child.
        JsonArray days = ApiServer.stored("attendances");
        int[] items = {R.id.item_menu_immunisation, R.id.child_detail_more_dev_sum, R.id.item_menu_upcoming_days,
                R.id.child_detail_more_note_private, R.id.item_menu_child_docs};
        String[] shown = {"[Hepatitis B (birth), Measles, mumps, rubella (12 months)]", "[Term 1: language and play, Term 2: fine motor skills]",
                "[" + days.get(0).getAsJsonObject().get("attendancedate").getAsString() + ", "
                        + days.get(3).getAsJsonObject().get("attendancedate").getAsString() + "]",
                "[Settles best with her blanket]", "[Mia's enrolment form]"};
        Activity screen = null;
        for (int i = 0; i < items.length; i++) {
            pick(more, items[i]);
            Intent intent = started();
            // The started intent names the class, which is loaded by name so each screen opens
            // with the intent the menu built.
            screen = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            assertEquals(shown[i], rows(screen).toString());
            assertEquals("Mia Brown", screen.getTitle().toString());
        }
        // After the loop, screen is the documents screen; tapping its row opens the document with
        // the URL stored for it.
        row(screen, R.id.list_rv, 0).performClick();
        assertEquals("https://www.centre-app.example/enrolment-ch1.pdf",
                ((DocumentEntity) shadowOf(screen).getNextStartedActivity().getSerializableExtra("intent_document")).getUrl());
    }

    @Test
    public void childNoteIsSaved() {
        // The note item opens a dialog whose title names a parent note; OK sends the typed text
        // with the child's id and closes the dialog.
        pick(childDetail().findCachedView(R.id.child_detail_btn_more), R.id.child_detail_more_note);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.add_note_parent), ((TextView) dialog.findViewById(R.id.dialog_child_note_lb_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_child_note_edt)).setText("Slept well");
        dialog.findViewById(R.id.dialog_child_note_btn_ok).performClick();
        idle();
        assertEquals("Slept well", inner("addChildNote", "note", "Note"));
        assertEquals("ch1", inner("addChildNote", "note", "ChildId"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void childWebPagesCarryCentreChildAndUser() {
        View more = childDetail().findCachedView(R.id.child_detail_btn_more);
        pick(more, R.id.item_menu_on_going_medication);
        Intent medication = started();
        assertEquals(WebViewActivity.class.getName(), medication.getComponent().getClassName());
        // The query carries centre c1, child ch1 and user s1; the two pages name the parameters in
        // different orders, so each URL is compared whole.
        assertEquals("https://www.centre-app.example/app/ongoing-medication.aspx?cId=c1&q=ch1&pId=s1", medication.getStringExtra("intent_web_url"));
        assertEquals(host.getString(R.string.menu_child_ongoing_medication), medication.getStringExtra("intent_web_title"));
        pick(more, R.id.item_menu_sign_cwa);
        Intent cwa = started();
        assertEquals("https://www.centre-app.example/app/cwa.aspx?q=ch1&cId=c1&pId=s1", cwa.getStringExtra("intent_web_url"));
        assertEquals(host.getString(R.string.sign_cwa), cwa.getStringExtra("intent_web_title"));
        // The sign page gets an empty custom-program extra and printing off.
        assertEquals("", cwa.getStringExtra("intent_web_custom_program"));
        assertFalse(cwa.getBooleanExtra("intent_web_print", true));
    }

    @Test
    public void messageFilterReloadsUnreadMessages() {
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.message_list_tv_filter));
        popup.inflate(R.menu.message_board_filter);
        // The handler is built on the activity and attached to a menu the test makes, so the
        // filter branch is reached without the screen's own label.
        popup.setOnMenuItemClickListener(new MenuItemClickHandler(activity));
        popup.getMenu().performIdentifierAction(R.id.item_unread_message, 0);
        idle();
        // Unread reloads with filter unreadmsg, and the count and unread labels show the one
        // matching message.
        assertEquals("unreadmsg", inner("getMessages", "message", "Filter"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.message_list_tv_count)).getText().toString());
        assertEquals("Unread: 1", ((TextView) activity.findViewById(R.id.message_list_tv_unread)).getText().toString());
        popup.getMenu().performIdentifierAction(R.id.item_all_message, 0);
        idle();
        // The all item sets the filter field to a dash.
        assertEquals("-", activity.mFilter);
    }

    @Test
    public void diaryFilterKeepsMatchingEntries() {
        StaffDiaryActivity activity = Robolectric.buildActivity(StaffDiaryActivity.class).setup().get();
        idle();
        PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.staff_diary_tv_filter));
        popup.inflate(R.menu.diary_filter);
        popup.setOnMenuItemClickListener(new MenuItemClickHandler(activity));
        // The diary's first page holds the list; both the adapter count and the page's mItems
        // follow the filter.
        StaffDiaryItem page = (StaffDiaryItem) activity.mAdapter.fragments.get(0);
        RecyclerView list = (RecyclerView) page.findCachedView(R.id.staff_diary_rv);
        popup.getMenu().performIdentifierAction(R.id.diary_filter_completed, 0);
        idle();
        // No seed entry is completed and one is not.
        assertEquals(0, list.getAdapter().getItemCount());
        popup.getMenu().performIdentifierAction(R.id.diary_filter_not_completed, 0);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, page.mItems.size());
    }

    @Test
    public void messageOptionsDeleteEditPin() {
        MessageView view = boardMessage();
        assertEquals("Welcome to the new term.", ((TextView) view.findViewById(R.id.message_view_tv_message)).getText().toString());
        View options = view.findViewById(R.id.view_message_btn_option);
        pick(options, R.id.view_message_option_edit);
        // The edit screen, built from the started intent, comes up holding the message's text.
        AddMessageActivity edit = Robolectric.buildActivity(AddMessageActivity.class, started()).setup().get();
        assertEquals("Welcome to the new term.", ((TextView) edit.findViewById(R.id.add_message_edt_message)).getText().toString());
        pick(options, R.id.view_message_option_pin);
        // Pinning marks the stored message and sends the token, user, message and centre ids.
        assertTrue(ApiServer.stored("messages").get(0).getAsJsonObject().get("ispinned").getAsBoolean());
        JsonObject pin = ApiServer.last("pinMessage").getAsJsonObject("message");
        assertEquals("tkn-s1 s1 msg1 c1", pin.get("Token").getAsString() + " " + pin.get("UserId").getAsString() + " "
                + pin.get("Id").getAsString() + " " + pin.get("CentreId").getAsString());
        // The pinned message moves, so the board loads again.
        assertEquals("getMessages", ApiServer.requests.get(ApiServer.requests.size() - 1).call);
        // Delete asks first; confirming sends deleteMessage, hides the view and leaves one stored
        // message.
        pick(options, R.id.view_message_option_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("msg1", inner("deleteMessage", "message", "Id"));
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1, ApiServer.stored("messages").size());
    }

    @Test
    public void blockAndReportKeepToTheDevice() {
        // A block list already stored with a trailing comma.
        AppPreferences.editor.putString("pref_message_block_ids", "msg9,").commit();
        MessageView message = boardMessage();
        View options = message.findViewById(R.id.view_message_btn_option);
        pick(options, R.id.view_message_option_remove_block);
        pick(options, R.id.view_message_option_remove_block);
        // The old value is kept and msg1 is added once, though the item was picked twice.
        assertEquals("msg9,msg1", AppPreferences.preferences.getString("pref_message_block_ids", ""));
        // The blocked message leaves the board at once.
        assertNull(message.getParent());
        // A new board shows only one message, so the block still holds after a reload.
        assertEquals(1, ((ViewGroup) boardMessage().getParent()).getChildCount());
        View postOptions = postView("{\"_id\": \"post1\"}").findViewById(R.id.view_post_btn_option);
        pick(postOptions, R.id.home_timeline_option_remove_block);
        // Post blocks go to their own preference, and the callback hears the id with the bound
        // position.
        assertEquals("post1", AppPreferences.preferences.getString("pref_timeline_block_ids", ""));
        assertEquals(List.of("post1@3"), heard);
        pick(postOptions, R.id.home_timeline_option_report_flag);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Only the two boards' loads reached the server, each asking for its unread count and
        // messages; blocking and flagging sent nothing.
        assertEquals(4, ApiServer.requests.size()); // each board: its unread count and messages
    }

    @Test
    public void postEditOpensFormProgramOrUpload() {
        pick(postView("{\"_id\": \"post1\", \"iscustom\": true}").findViewById(R.id.view_post_btn_option), R.id.home_timeline_option_edit);
        // A custom post's edit goes to the callback as a form URL carrying user, token, post and
        // centre.
        assertEquals("https://portal.centre-app.example/_centre/formsubmission.aspx?pId=s1&tkn=tkn-s1&postId=post1&centreId=c1", heard.get(0));
        pick(postView("{\"_id\": \"post2\", \"iscustomprogram\": true, \"programid\": \"p7\"}").findViewById(R.id.view_post_btn_option),
                R.id.home_timeline_option_edit);
        // A custom program post opens the web screen with its program id.
        assertEquals("p7", started().getStringExtra("intent_web_custom_program"));
        View options = postView("{\"_id\": \"post3\"}").findViewById(R.id.view_post_btn_option);
        pick(options, R.id.home_timeline_option_edit);
        Intent edit = started();
        // Any other post opens the upload screen in edit mode with extend off; the extend item
        // sets extend on.
        assertEquals(UploadActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("post3", ((MediaEntity) edit.getSerializableExtra("intent_upload")).getId());
        assertTrue(edit.getBooleanExtra("intent_media_edit", false));
        assertFalse(edit.getBooleanExtra("intent_media_extend", true));
        pick(options, R.id.home_timeline_option_extend);
        assertTrue(started().getBooleanExtra("intent_media_extend", false));
    }

    @Test
    public void postMutePinAndDeleteReachTheServer() {
        PostView view = postView("{\"_id\": \"post1\"}");
        View options = view.findViewById(R.id.view_post_btn_option);
        pick(options, R.id.home_timeline_option_mute);
        // Mute sends the post id and shows the muted toast.
        assertEquals("post1", inner("muteNotification", "notification", "Id"));
        assertEquals(host.getString(R.string.post_notification_muted), ShadowToast.getTextOfLatestToast());
        pick(options, R.id.home_timeline_option_pin);
        assertTrue(ApiServer.last("pinPost").getAsJsonObject("posts").get("Pinned").getAsBoolean());
        // Pinning updates both the view's own media and the stored post.
        assertTrue(view.mMedia.isPinned());
        assertTrue(ApiServer.stored("posts").get(0).getAsJsonObject().get("ispinned").getAsBoolean());
        pick(options, R.id.home_timeline_option_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("post1", inner("deletePost", "posts", "Id"));
        assertEquals(View.GONE, view.getVisibility());
        // Confirmed delete hides the view and leaves two stored posts.
        assertEquals(2, ApiServer.stored("posts").size());
    }

    @Test
    public void postFeedbackOpensAddOrList() throws Exception {
        // A post without feedback opens the add screen with its id.
        pick(postView("{\"_id\": \"post1\"}").findViewById(R.id.view_post_btn_option), R.id.home_timeline_option_provide_feedback);
        Intent add = started();
        assertEquals(AddPostFeedbackActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("post1", add.getStringExtra("intent_post_media"));
        pick(postView("{\"_id\": \"post2\", \"feedback\": [{\"_id\": \"f1\", \"comment\": \"Lovely colours\"}]}").findViewById(R.id.view_post_btn_option),
                R.id.home_timeline_option_provide_feedback);
        Intent list = started();
        // A post with feedback opens the list, which shows its comment.
        assertEquals("[Lovely colours]", rows(open(PostFeedbacksActivity.class, list)).toString());
        // An empty post id starts no screen.
        pick(postView("{\"_id\": \"\"}").findViewById(R.id.view_post_btn_option), R.id.home_timeline_option_provide_feedback);
        assertNull(started());
    }
}
