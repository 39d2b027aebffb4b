/*
 * Checks what the popup menu listeners on NappyActivity and UploadActivity write into the tapped
 * TextView. The pick helper taps the view, takes the popup that Robolectric recorded as the
 * latest, and hands the chosen item straight to that popup's click listener, so no menu has to be
 * shown on screen. Preferences are cleared before each test because the upload test reads a
 * remembered post type back from them.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.nappy.NappyActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuClickListenerTest {
    @Before
    public void clearPrefs() {
        // commit() writes synchronously, so the clear is complete before any activity is built.
        AppPreferences.editor.clear().commit();
    }

    /** Taps view id, then the popup menu's item (by id, or a new item with title when id is 0); returns view id. */
    private TextView pick(Activity activity, int id, int item, String title) {
        TextView view = activity.findViewById(id);
        view.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A zero id adds a new item with the given title in place of looking one up; findItem
        // gives null for an id the menu does not hold.
        MenuItem chosen = item == 0 ? popup.getMenu().add(title) : popup.getMenu().findItem(item);
        // Calling the listener directly means the result depends only on the listener's handling
        // of the item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(chosen);
        return view;
    }

    @Test
    public void nappyTimeGetsAmOrPmOrIsCleared() {
        NappyActivity activity = Robolectric.buildActivity(NappyActivity.class).setup().get();
        assertEquals("10:00 am", pick(activity, R.id.nappy_tv_time, R.id.nappy_time_10, null).getText().toString());
        assertEquals("2:00 pm", pick(activity, R.id.nappy_tv_time, R.id.nappy_time_2, null).getText().toString());
        // The nappy_time_0 entry clears the time to an empty string.
        assertEquals("", pick(activity, R.id.nappy_tv_time, R.id.nappy_time_0, null).getText().toString());
    }

    @Test
    public void postTypeIsRememberedForNewPostsOnly() {
        UploadActivity created = Robolectric.buildActivity(UploadActivity.class).setup().get();
        assertEquals("Observation", pick(created, R.id.upload_tv_post_type, R.id.upload_type_observation, null).getText().toString());
        // The intent_media_edit extra opens the screen as an edit of an existing post.
        UploadActivity edited = Robolectric.buildActivity(UploadActivity.class,
                new Intent().putExtra("intent_media_edit", true)).setup().get();
        assertEquals("Newsletter", pick(edited, R.id.upload_tv_post_type, R.id.upload_type_newsletter, null).getText().toString());
        // Because preferences were cleared, Observation can only have come from the new post;
        // choosing Newsletter while editing must leave it as it is.
        assertEquals("Observation", AppPreferences.preferences.getString("pref_post_draft_portfolio", ""));
    }
}
