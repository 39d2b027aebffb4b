/*
 * Opens library, document, contact and learning screens with the intents that a tap on the
 * previous screen started, so each step follows the chain the app itself runs. tap clicks a view,
 * idles the main looper and removes the next started intent, which is null if nothing was started.
 * open then loads the class that the intent names and starts it with that intent. Submissions are
 * checked as the JSON that ApiServer last received for a call. document() builds the menu's
 * documents page afresh, so a test can call it again after changing the user type.
 */
package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.main.MainActivity;
import prefs.AppPreferences;
import server.ApiServer;

/** The library, documents, contact and learning screens, opened with the intents their menu rows and lists send. */
@RunWith(RobolectricTestRunner.class)
public class LearningResourcesTest extends ScreenTest {
    /** Starts the screen that intent names, as the app would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // An intent without a component throws NullPointerException here, and a class name that
        // will not load throws ClassNotFoundException; the unchecked cast is only checked where
        // the caller assigns the result.
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Taps view; the screen it starts. */
    private static Intent tap(Activity screen, View view) {
        view.performClick();
        // Idling runs the work that click handlers posted to the main looper before the started
        // intent is read.
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void libraryItemOpensFromListGridOrIconAndTakesAReview() throws Exception {
        LibraryActivity library = open(LibraryActivity.class);
        View row = row(library, R.id.library_rv_list, 0);
        assertEquals("The Very Hungry Caterpillar", text(row));
        // Grid row 0, the list row's icon and, below, the list row itself all start the same item,
        // lib1.
        assertEquals("lib1", tap(library, row(library, R.id.library_rv_grid, 0)).getStringExtra("intent_library_id"));
        assertEquals("lib1", tap(library, row.findViewById(R.id.item_row_imv_icon)).getStringExtra("intent_library_id"));
        Activity details = open(tap(library, row));
        TextView item = details.findViewById(R.id.item_detail_tv_item);
        assertEquals("The Very Hungry Caterpillar", item.getText().toString());
        item.performClick();
        // Tapping the title toggles its selected state.
        assertTrue(item.isSelected());
        ((TextView) details.findViewById(R.id.details_edt_message)).setText(" Loved it ");
        tap(details, details.findViewById(R.id.details_btn_send));
        // The review is sent with the spaces around the typed text trimmed, along with the centre,
        // user and token from preferences. The JSON is compared as a string, so the key order
        // matters.
        assertEquals("{\"CentreId\":\"c1\",\"Centre\":\"\",\"UserId\":\"s1\",\"Token\":\"tkn-s1\",\"Username\":\"\",\"Id\":\"lib1\",\"Review\":\"Loved it\"}",
                ApiServer.last("postReview").get("item").toString());
        assertEquals(details.getString(R.string.review_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newLibraryItemNeedsAnIsbn() throws Exception {
        LibraryActivity library = open(LibraryActivity.class);
        Activity add = open(tap(library, library.findViewById(R.id.library_btn_add)));
        ((TextView) add.findViewById(R.id.add_library_item_edt_title)).setText("The Gruffalo");
        // With a title but no ISBN, the lookup finds nothing and the form stays open with the
        // library_item_not_found toast.
        tap(add, add.findViewById(R.id.add_library_item_btn_submit));
        assertEquals(add.getString(R.string.library_item_not_found), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.add_library_item_edt_isbn)).setText("9780333710937");
        tap(add, add.findViewById(R.id.add_library_item_btn_submit));
        // Index 1 is read because another entry is already stored ahead of the new item.
        assertEquals("9780333710937", ApiServer.stored("library").get(1).getAsJsonObject().get("isbn").getAsString());
        // The form finishes only once the submit succeeds.
        assertTrue(add.isFinishing());
    }

    /** The menu's documents page; the first document, opened by a tap. */
    private static Activity document() throws Exception {
        // Clearing the static instance makes the menu load the documents again, which matters when
        // document() is called a second time after switching to a parent user.
        AppDatabase.instance = null;
        MainActivity main = menu(R.string.menu_storage);
        View row = row(main, R.id.storage_rv_documents, 0);
        assertEquals("Sun protection policy", text(row));
        return open(tap(main, row));
    }

    @Test
    public void documentOpensInTheBrowserAndItsToolbarGoesBack() throws Exception {
        Activity document = document();
        // The URL text and the open button both start a web screen; one is checked by its URL
        // extra and the other by its title extra.
        assertEquals("https://www.centre-app.example/sun.pdf", tap(document, document.findViewById(R.id.web_link_tv_url)).getStringExtra("intent_web_url"));
        assertEquals("Sun protection policy", tap(document, document.findViewById(R.id.document_detail_btn_open)).getStringExtra("intent_web_title"));
        tap(document, document.findViewById(R.id.toolbar_btn_left));
        assertTrue(document.isFinishing());
        // The finished screen's own intent starts a fresh copy, so a tap on the toolbar itself can
        // be checked as well.
        Activity again = open(document.getIntent());
        tap(again, again.findViewById(R.id.toolbar));
        assertTrue(again.isFinishing());
    }

    @Test
    public void documentAnswersAndFeedbackAreSent() throws Exception {
        Activity document = document();
        Activity questions = open(tap(document, document.findViewById(R.id.document_detail_btn_questions)));
        // Clicking the answer option answers the single question yes.
        questions.findViewById(R.id.item_document_question_ans).performClick();
        ((TextView) questions.findViewById(R.id.document_question_edt_note)).setText("Fine");
        tap(questions, questions.findViewById(R.id.document_question_btn_submit));
        // Each question is sent with its answer, and the typed note comes last under
        // Comments/Feedback.
        assertEquals("[{\"question\":\"Have you read the policy?\",\"answer\":\"yes\"},{\"question\":\"Comments/Feedback\",\"answer\":\"Fine\"}]",
                ApiServer.last("submitStaffResponses").getAsJsonObject("staff").get("Responses").toString());
        assertTrue(questions.isFinishing());
        Activity feedback = open(tap(document, document.findViewById(R.id.document_detail_btn_feedback)));
        ((TextView) feedback.findViewById(R.id.feedback_edt_msg)).setText("Clear");
        tap(feedback, feedback.findViewById(R.id.feedback_btn_send));
        assertEquals("{\"Token\":\"tkn-s1\",\"UserId\":\"s1\",\"Feedback\":\"Clear\",\"CentreId\":\"c1\",\"Id\":\"doc1\",\"Username\":\"\"}",
                ApiServer.last("sendFeedback").get("feedback").toString());
        // With pref_user_type set to parent, the same screens send submitUserResponses and
        // sendUserFeedback instead of the staff calls, each tagged UserType parent.
        AppPreferences.editor.putString("pref_user_type", "parent").commit();
        Activity parentDocument = document();
        Activity parentQuestions = open(tap(parentDocument, parentDocument.findViewById(R.id.document_detail_btn_questions)));
        // The parent's responses are sent even though no answer was picked.
        tap(parentQuestions, parentQuestions.findViewById(R.id.document_question_btn_submit));
        assertEquals("parent", ApiServer.last("submitUserResponses").getAsJsonObject("user").get("UserType").getAsString());
        Activity parentFeedback = open(tap(parentDocument, parentDocument.findViewById(R.id.document_detail_btn_feedback)));
        ((TextView) parentFeedback.findViewById(R.id.feedback_edt_msg)).setText("Clear");
        tap(parentFeedback, parentFeedback.findViewById(R.id.feedback_btn_send));
        assertEquals("parent", ApiServer.last("sendUserFeedback").getAsJsonObject("feedback").get("UserType").getAsString());
    }

    @Test
    public void contactWebsiteAndContactsOpen() throws Exception {
        ContactActivity contact = open(ContactActivity.class);
        assertEquals(contact.getString(R.string.centre_website), tap(contact, contact.findViewById(R.id.contact_tv_website)).getStringExtra("intent_web_url"));
        // Child 1 is taken straight from the RecyclerView rather than through row(), so the same
        // three views stay in hand for the loop.
        View row = ((RecyclerView) contact.findViewById(R.id.contact_rv_list)).getChildAt(1);
        // The row, its title and its icon must each start the timeline filtered to s2 and titled
        // Ben Jones.
        for (View tapped : new View[] {row, row.findViewById(R.id.item_row_tv_title), row.findViewById(R.id.item_row_imv_icon)}) {
            Intent posts = tap(contact, tapped);
            assertEquals("s2 Ben Jones", posts.getStringExtra("intent_timeline_filter") + " " + posts.getStringExtra("intent_timeline_title"));
        }
    }

    @Test
    public void outcomesArePickedOneByOneOrByGroup() throws Exception {
        LearningOutcomeActivity learning = open(LearningOutcomeActivity.class);
        // outcomes is read straight from the activity, so selection is checked on the entity
        // rather than on the view.
        OutcomeEntity outcome = (OutcomeEntity) learning.outcomes.get(0);
        View row = row(learning, R.id.learning_outcome_rv_outcomes, 0);
        assertEquals("Children have a strong sense of identity", text(row));
        // A row tap selects the outcome and the icon tap that follows deselects it; a second icon
        // tap selects the outcome's whole group.
        row.performClick();
        assertTrue(outcome.isSelected());
        row(learning, R.id.learning_outcome_rv_outcomes, 0).findViewById(R.id.item_row_imv_icon).performClick();
        assertFalse(outcome.isSelected());
        row(learning, R.id.learning_outcome_rv_outcomes, 0).findViewById(R.id.item_row_imv_icon).performClick();
        StringBuilder picked = new StringBuilder(); // the icon picks the outcome's whole group (o1, o2), not o3
        for (Object each : learning.outcomes) picked.append(((OutcomeEntity) each).isSelected()).append(' ');
        assertEquals("true true false ", picked.toString());
        // The group row selects the outcome again, and row 0 of the list clears it.
        row(learning, R.id.learning_outcome_rv_group, 0).performClick();
        assertTrue(outcome.isSelected());
        row(learning, R.id.learning_outcome_rv_list, 0).performClick();
        assertFalse(outcome.isSelected());
    }

    @Test
    public void observationShowsItsReflectionsMembers() throws Exception {
        LearningOutcomeActivity learning = open(LearningOutcomeActivity.class);
        assertEquals("Early Years Learning Framework\n", ((TextView) learning.findViewById(R.id.learning_outcome_tv_references)).getText().toString());
        // A positive height shows that the references text was laid out rather than collapsed.
        assertTrue(learning.findViewById(R.id.learning_outcome_tv_references).getHeight() > 0); // below the lists, reached by scrolling
        View row = row(learning, R.id.learning_outcome_rv_observations, 0);
        assertEquals("Mia built a tower of five blocks", text(row));
        row.findViewById(R.id.item_row_imv_icon).performClick();
        // The observation's icon fills the reflection member list with one member.
        assertEquals("Anna Smith", ((TextView) row(learning, R.id.reflection_detail_rv_member, 0)).getText().toString());
        assertEquals(1, ((RecyclerView) learning.findViewById(R.id.reflection_detail_rv_member)).getAdapter().getItemCount()); // obs1's own
        // Resetting ApiServer before the row tap ties last("getMembers") to that tap alone.
        ApiServer.reset();
        row.performClick();
        assertEquals("obs1", ApiServer.last("getMembers").getAsJsonObject("reflection").get("ObservationId").getAsString());
    }

    @Test
    public void refusedObservationsEndTheLoading() throws Exception {
        // The expired token gets the observations refused, and the loading dialog must still be
        // dismissed.
        AppPreferences.editor.putString("pref_user_tkn", "expired").commit();
        open(LearningOutcomeActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
