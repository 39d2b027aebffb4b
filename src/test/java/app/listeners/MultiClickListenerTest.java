/*
 * Robolectric tests that reach a multi-purpose click listener through the screens that install it.
 * The cases are date and time fields, price and filter popups, a popup-menu anchor, the collage's
 * storage request, staff tagging, message reload, preview close and add-media. Each test starts a
 * screen, clicks a view and checks the dialog, popup, permission request, started activity or text
 * that the click produced. The tagging test returns the picker's result by hand, so its steps must
 * run in order: start the picker, press done, then deliver the result. await polls for answers
 * that arrive asynchronously.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.tagstaff.TagStaffActivity;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import prefs.AppPreferences;
import au.com.dortelio.ui.ScreenTest;

/** MultiClickListener through the screens that set it, on the seed data. */
@RunWith(RobolectricTestRunner.class)
public class MultiClickListenerTest extends ScreenTest {
    /**
     * The application under test; its shadow records popup windows and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * commit() writes the user name before any screen of the test reads it.
     */
    @Before
    public void setUp() throws Exception {
        AppPreferences.editor.putString("pref_user_name", "Anna Smith").commit();
    }

    /**
     * setup() takes the screen through create, start and resume so its views can be clicked at
     * once; the intent is passed on unchanged.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /**
     * Attaches the fragment synchronously to a fresh BaseActivity's content frame, so its views
     * exist on return.
     */
    private static <T extends Fragment> T host(T fragment) {
        BaseActivity activity = start(BaseActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Polls at most 250 times with 20 ms sleeps, about 5 seconds, and idles the main looper each
     * time so answers posted from other threads are delivered. It returns silently on timeout; the
     * assertion that follows is what fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes the next activity started for a result, or null when none is queued.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void dateAndTimeFieldsTakeThePickedValue() {
        // Fields and screens are paired by index. The positive button accepts the picker's preset
        // value, so only the format is checked. The first field must hold a two-digit day and
        // month and a four-digit year. The others must hold two-digit hours and minutes followed
        // by a space and more text.
        int[] fields = {R.id.add_board_card_edt_date, R.id.employee_details_edt_date, R.id.parent_details_edt_date};
        Class<?>[] screens = {AddBoardCardActivity.class, EmployeeDetailsActivity.class, ParentDetailsActivity.class};
        for (int i = 0; i < 3; i++) {
            EditText field = start(screens[i].asSubclass(Activity.class)).findViewById(fields[i]);
            field.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(field.getText().toString().matches(i == 0 ? "\\d\\d/\\d\\d/\\d{4}" : "\\d\\d:\\d\\d .+"));
        }
    }

    @Test
    public void priceFieldTakesAPriceFromTheList() {
        AddSellItemActivity activity = start(AddSellItemActivity.class);
        activity.findViewById(R.id.add_market_item_tv_price).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The item click is sent for position 2 with id 2 and no row view, so the listener must
        // work without the view; the third entry's price ends up on the label.
        findList(popup.getContentView()).performItemClick(null, 2, 2);
        assertEquals("$10", ((TextView) activity.findViewById(R.id.add_market_item_tv_price)).getText().toString());
    }

    /**
     * Depth-first search for the first ListView in the tree; null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void filterLabelOpensTheFilterMenu() {
        MarketListingActivity activity = start(MarketListingActivity.class);
        activity.findViewById(R.id.buy_swap_sell_tv_filter).performClick();
        // Only that a popup window is showing is checked, not its items.
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void anchorShowsItsPopupMenu() {
        BaseActivity activity = start(BaseActivity.class);
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // The test builds the PopupMenu and hands it to the listener's constructor; onClick on the
        // anchor must show it, and Robolectric records that as the app's latest popup window.
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(activity, anchor);
        popup.inflate(R.menu.market_filter);
        new MultiClickListener(popup).onClick(anchor);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void collageSaveAsksForStorage() {
        ChildCollageActivity activity = start(ChildCollageActivity.class);
        activity.findViewById(R.id.child_collage_btn_save).performClick();
        // Saving starts with a permission request, read from the shadow, before anything is
        // written.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void tagStaffTagsTheStaffTickedInThePicker() throws Exception {
        AddMessageActivity activity = start(AddMessageActivity.class);
        TextView label = activity.findViewById(R.id.add_message_tv_tag_staff);
        // The tag label starts the staff picker for result 101; the picker is then built from that
        // very intent, so it sees whatever the screen passed in.
        label.performClick();
        ShadowActivity.IntentForResult started = nextForResult(activity);
        assertEquals(101, started.requestCode);
        TagStaffActivity picker = start(TagStaffActivity.class, started.intent);
        // Row 1 is ticked and done sets the picker's result; receiveResult hands that result back
        // as if the picker had finished, so mStaffs and the label update.
        row(picker, R.id.tag_people_rv, 1).performClick();
        picker.findViewById(R.id.tag_people_btn_done).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("s2 Ben Jones", activity.mStaffs.get(0).getId() + " " + label.getText());
        label.performClick(); // tagging again starts from Ben
        // The second start intent carries the staff already tagged, which is why the new picker
        // shows row 1 checked and exactly one selected user.
        TagStaffActivity again = start(TagStaffActivity.class, nextForResult(activity).intent);
        assertTrue(((android.widget.CheckBox) row(again, R.id.tag_people_rv, 1).findViewById(R.id.item_check_row_cb)).isChecked());
        assertEquals(1, again.mAdapter.selectedUsers().size());
    }

    @Test
    public void reloadShowsTheCentresMessages() throws Exception {
        MessageListActivity activity = start(MessageListActivity.class);
        TextView count = activity.findViewById(R.id.message_list_tv_count);
        // The list loads on opening; clearing the count afterwards makes the second await wait for
        // the reload's answer instead of seeing the first.
        await(() -> count.getText().length() > 0); // shown on opening
        count.setText("");
        activity.findViewById(R.id.message_list_btn_reload).performClick();
        await(() -> count.getText().length() > 0);
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void previewCloseEndsIt() {
        PreviewActivity activity = start(PreviewActivity.class);
        activity.findViewById(R.id.preview_imv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addMediaOpensTheMediaEditor() {
        AddPrivateNoteActivity activity = start(AddPrivateNoteActivity.class);
        activity.findViewById(R.id.add_private_note_btn_add_media).performClick();
        ShadowActivity.IntentForResult started = nextForResult(activity);
        // Add-media starts EditMediaActivity for result 108, the same request code the hazard
        // log's add-media uses.
        assertEquals(EditMediaActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(108, started.requestCode);
    }
}
