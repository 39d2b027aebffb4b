/*
 * Checks MainActivity under the ScreenTest fixture. One test covers showing and hiding the menu
 * fragment for a user whose id alone is stored. The other follows a filtered timeline from opening
 * through a PDF post, a feedback reply, editing a form, blocking a post, reloading, and a second
 * open filtered by a staff id. Assertions read the requests ApiServer recorded and the intents
 * Robolectric captured. Each getNextStartedActivity call consumes the latest started intent, so it
 * must come right after the click that started it.
 */
package au.com.dortelio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import au.com.dortelio.dao.AppDatabase;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.ScreenTest;
import au.com.dortelio.ui.menu.MenuFragment;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity;
import au.com.dortelio.ui.timelinepdf.TimelinePdfViewActivity;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {
    @Test
    public void storedUserGetsTheMenuWhichOnMenuClickClosesAndOpens() {
        // Leaves only the user id, dropping the token, centre and type that the fixture wrote.
        AppPreferences.editor.clear().putString("pref_user_id", "s1").commit();
        // Empties the static field before the activity is built, so no database object left by an
        // earlier test sits there.
        AppDatabase.instance = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MenuFragment);
        // Calling this while the menu shows removes it, and the button click then brings it back,
        // so both paths toggle the same fragment.
        activity.onMenuClick();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        activity.findViewById(R.id.main_btn_menu).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MenuFragment);
    }

    @Test
    public void filteredTimelineShowsItsPostsAndLeavesOutBlockedOnes() throws Exception {
        // Only the user type goes; the id, token and centre from the fixture stay.
        AppPreferences.editor.remove("pref_user_type").commit();
        AppDatabase.instance = null;
        MainActivity activity = open(MainActivity.class, new Intent()
                .putExtra("intent_timeline_filter", "childid_ch1").putExtra("intent_timeline_title", "Mia"));
        // The filter extra reaches the getTimeline request unchanged, under posts.Filter.
        assertEquals("childid_ch1", ApiServer.last("getTimeline").getAsJsonObject("posts").get("Filter").getAsString());
        assertEquals("Mia", ((TextView) activity.findViewById(R.id.main_tv_title)).getText().toString());
        // With a filter, no menu fragment is shown in the container.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        RecyclerView posts = activity.findViewById(R.id.main_rv_timeline);
        // measure(0, 0) passes UNSPECIFIED specs; the fixed layout then creates children so that
        // getChildAt returns rows.
        posts.measure(0, 0);
        posts.layout(0, 0, 480, 800);
        assertEquals(2, posts.getAdapter().getItemCount()); // not Leo's post
        assertEquals("Painting day", ((TextView) posts.getChildAt(0).findViewById(R.id.view_post_tv_post)).getText().toString());
        // 480 is the list's full layout width, so the text view spans the whole row.
        assertEquals(480, posts.getChildAt(0).findViewById(R.id.view_post_tv_post).getWidth()); // the whole text shows
        posts.getChildAt(0).performClick(); // A PDF post opens its viewer
        // The intent started by the row click carries the post's extras into the viewer.
        TimelinePdfViewActivity pdf = Robolectric.buildActivity(TimelinePdfViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        pdf.findViewById(R.id.timeline_pdf_btn_open).performClick();
        // The viewer hands its PDF address on through the intent_web_url extra.
        assertEquals("https://www.centre-app.example/painting-day.pdf", shadowOf(pdf).getNextStartedActivity().getStringExtra("intent_web_url"));
        posts.getChildAt(0).findViewById(R.id.view_post_btn_option).performClick(); // Feedback is a reply
        // performIdentifierAction runs the item's action as if it were chosen, without showing the
        // popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.home_timeline_option_provide_feedback, 0);
        AddPostFeedbackActivity feedback = Robolectric.buildActivity(AddPostFeedbackActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TextView) feedback.findViewById(R.id.add_post_feedback_edt_message)).setText("Lovely colours");
        feedback.findViewById(R.id.add_post_feedback_btn_send).performClick();
        idle();
        // Joining the two fields checks in one assertion that the reply is stored under the post's
        // id, post1, with the typed text.
        assertEquals("post1 Lovely colours", ApiServer.stored("replies").get(0).getAsJsonObject().get("_id").getAsString() + " "
                + ApiServer.stored("replies").get(0).getAsJsonObject().get("reply").getAsString());
        // After a successful send, the feedback screen finishes itself.
        assertTrue(feedback.isFinishing());
        posts.getChildAt(1).findViewById(R.id.view_post_btn_option).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.home_timeline_option_edit, 0);
        // This time the second row's edit option is used, and the intent it starts asks to print.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("intent_web_print", false)); // a form prints
        posts.getChildAt(0).findViewById(R.id.view_post_btn_option).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.home_timeline_option_remove_block, 0);
        // Blocking drops the list from 2 rows to 1 at once; the reload below keeps it at 1, so the
        // block outlives a fresh fetch.
        assertEquals(1, posts.getAdapter().getItemCount());
        activity.showTimeline();
        idle();
        assertEquals(1, posts.getAdapter().getItemCount());
        // A second activity in the same test, filtered by the staff id s2 and still using the
        // fixture's prefs.
        MainActivity ben = open(MainActivity.class, new Intent().putExtra("intent_timeline_filter", "s2")); // a staff member's posts
        assertEquals(1, ((RecyclerView) ben.findViewById(R.id.main_rv_timeline)).getAdapter().getItemCount());
    }
}
