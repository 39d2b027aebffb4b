/*
 * Drives DraftActivity through a save: with the server reset and the staff id, token and centre
 * written to AppPreferences before the activity is built, typing a description and tapping save
 * must show the draft_saved toast and leave that description on the first stored draft. The shared
 * await helper polls until the toast text matches, rather than checking right after the click.
 */
package app.popup;

import static app.signin.ParentSignChildrenInTest.await;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.draft.DraftActivity;
import prefs.AppPreferences;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DraftTest {
    @Test
    public void savedDraftIsConfirmed() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication());
        ApiServer.reset();
        // These are written before buildActivity so they are already in place when the activity is
        // set up.
        AppPreferences.Companion.setString("pref_user_id", "s1");
        AppPreferences.Companion.setString("pref_user_tkn", "tkn-s1");
        AppPreferences.Companion.setString("pref_centre_id", "c1");
        DraftActivity activity = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.draft_edt_description)).setText("Painting with leaves");
        activity.findViewById(R.id.draft_btn_save).performClick();
        await(() -> activity.getString(R.string.draft_saved).equals(ShadowToast.getTextOfLatestToast()));
        // After reset, this draft is expected first among the stored drafts.
        assertEquals("Painting with leaves", ApiServer.stored("drafts").get(0).getAsJsonObject().get("description").getAsString());
    }
}
