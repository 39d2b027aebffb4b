/*
 * Opens each list screen with ScreenTest's open, then taps rows, icons and filters and checks what
 * the adapters show, which dialogs open and what ApiServer received. sent reads a field from the
 * last request for a call: the body's first member is taken as the wrapped object, whatever its
 * key. Some tests first store a parent user, or an expired token, in preferences, and that changes
 * what every later request returns.
 */
package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.diary.StaffDiaryItem;
import app.listeners.MultiClickListener;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;
import au.com.dortelio.ui.casualbooking.CasualBookingActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.settings.SettingsActivity;
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;
import prefs.AppPreferences;
import server.ApiServer;

/** The list screens: their rows come from the server stand-in and a tap does the screen's job. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends ScreenTest {
    private static String sent(String call, String field) {
        // Only the first entry of the body is used. This throws if that entry is not a JSON object
        // or lacks the field.
        return ApiServer.last(call).getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void checklistTypeOrListLoadsItsItemsAndATapTicksAnItem() throws Exception {
        ChecklistActivity screen = open(ChecklistActivity.class);
        View type = row(screen, R.id.checklist_rv_types, 1);
        assertEquals("Medication", text(type));
        type.performClick();
        idle();
        // Tapping checklist type 1 asks getChecklist for Type menu2.
        assertEquals("menu2", sent("getChecklist", "Type"));
        View filter = screen.findViewById(R.id.checklist_tv_filter); // the type's two items, by due time
        filter.performClick();
        // The filter click opens a popup window. The PopupMenu is reached through the
        // MultiClickListener's target, which holds it, and its due-time item is run directly.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ((PopupMenu) ((MultiClickListener) shadowOf(filter).getOnClickListener()).getTarget()).getMenu()
                .performIdentifierAction(R.id.checklist_type_filter_due_time, 0);
        // Ordered by due time, the 09:30 item, Gate locked, comes first.
        assertEquals("09:30  Gate locked", ((TextView) row(screen, R.id.checklist_rv_items, 0).findViewById(R.id.item_check_row_cb)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.checklist_rv_items)).getAdapter().getItemCount());
        View list = row(screen, R.id.checklist_rv_lists, 1);
        assertEquals("Sun safety", text(list));
        list.performClick();
        idle();
        // A list row asks by the list's id, l2, and gets that list's single item.
        assertEquals("l2", sent("getChecklist", "Type"));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.checklist_rv_items)).getAdapter().getItemCount());
        // Tapping the item ticks it and sends the change, which is answered by the
        // checklist_updated toast.
        row(screen, R.id.checklist_rv_items, 0).performClick();
        idle();
        assertEquals(screen.getString(R.string.checklist_updated), ShadowToast.getTextOfLatestToast());
        ChecklistActivity again = open(ChecklistActivity.class); // the list's one item stays ticked
        row(again, R.id.checklist_rv_lists, 1).performClick();
        idle();
        // The second screen loads the list again, so a checked box here shows that the tick was
        // stored, not just drawn.
        CheckBox sunscreen = row(again, R.id.checklist_rv_items, 0).findViewById(R.id.item_check_row_cb);
        assertTrue(sunscreen.isChecked() && sunscreen.getText().toString().endsWith("Sunscreen applied"));
    }

    @Test
    public void openTaskIsCompletedFromItsRowOrItsIcon() throws Exception {
        StaffDiaryActivity screen = open(StaffDiaryActivity.class);
        // Page 1 of the diary adapter holds the open tasks; requireView throws if that fragment
        // has no view yet.
        View task = row(((StaffDiaryItem) screen.mAdapter.fragments.get(1)).requireView().findViewById(R.id.staff_diary_rv), 0);
        assertEquals("Order art supplies", text(task));
        task.performClick();
        task.findViewById(R.id.item_row_imv_icon).performClick();
        // The row tap and the icon tap each showed a dialog, so two have been shown.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_diary_complete_imv_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void diaryEntriesAreTickedAndTasksOpenFromTheirIcon() throws Exception {
        StaffDiaryActivity screen = open(StaffDiaryActivity.class);
        RecyclerView diary = ((StaffDiaryItem) screen.mAdapter.fragments.get(0)).requireView().findViewById(R.id.staff_diary_rv_entries);
        row(diary, 0).findViewById(R.id.item_row_imv_icon).performClick();
        assertEquals("\u2713 Order art supplies", text(row(diary, 0)));
        row(diary, 0).performClick();
        row(((StaffDiaryItem) screen.mAdapter.fragments.get(1)).requireView().findViewById(R.id.staff_diary_rv_entries), 0).findViewById(R.id.item_row_imv_icon).performClick();
        // The row tap on page 0 and the icon on page 1's entry each showed a dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void bookingOrItsChildsBarPicksTheChildToBookFor() throws Exception {
        // Switches to parent p1 with a matching token, so the bookings and the child spinner are
        // that parent's.
        AppPreferences.editor.putString("pref_user_id", "p1").putString("pref_user_tkn", "tkn-p1").putString("pref_user_type", "parent").commit();
        CasualBookingActivity screen = open(CasualBookingActivity.class);
        Spinner child = screen.findViewById(R.id.report_list_spn_room);
        View booking = row(screen, R.id.casual_booking_rv_bookings, 0);
        assertEquals("Leo Brown  Toddlers", text(booking));
        booking.performClick();
        // The booking row selects its child, Leo Brown, at spinner position 1.
        assertEquals(1, child.getSelectedItemPosition());
        child.setSelection(0);
        ((ViewGroup) screen.findViewById(R.id.casual_booking_chart)).getChildAt(0).performClick();
        // After the spinner is reset to 0, the chart's first bar selects that child again.
        assertEquals(1, child.getSelectedItemPosition());
    }

    @Test // SettingsPresenter.loadSettings
    public void settingRowsShowTheUnreadCountAndOpenTheMessageBoard() throws Exception {
        SettingsActivity screen = open(SettingsActivity.class);
        View setting = row(screen, R.id.settings_rv_setting, 0);
        // The row shows the unread count, and both it and the first row of the other settings list
        // start MessageListActivity.
        assertEquals("Unread messages: 1", text(setting));
        setting.performClick();
        row(screen, R.id.settings_rv_settings, 0).performClick();
        for (int i = 0; i < 2; i++) {
            assertEquals(MessageListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void roomRowPicksTheRoomToBookFor() throws Exception {
        CasualBookingActivity screen = open(CasualBookingActivity.class);
        View toddlers = row(screen, R.id.casual_booking_rv_rooms, 1);
        assertEquals("Toddlers", text(toddlers));
        toddlers.performClick();
        // Room row 1, Toddlers, selects position 1 in the filter spinner.
        assertEquals(1, ((Spinner) screen.findViewById(R.id.report_list_spn_filter)).getSelectedItemPosition());
    }

    @Test // a refused token is answered without a body: the screens whose lists come in Calls open empty, and nobody is picked
    public void refusedTokenOpensEmptyLists() {
        AppPreferences.editor.putString("pref_user_tkn", "expired").commit();
        // Each screen must open without failing even though the token is refused.
        open(RosterActivity.class);
        open(MedicationDetailActivity.class);
        open(AttendanceDetailActivity.class);
        // With no rooms returned, the filter spinner is never given an adapter.
        assertNull(((Spinner) open(CasualBookingActivity.class).findViewById(R.id.report_list_spn_filter)).getAdapter());
        TagPeopleActivity people = open(TagPeopleActivity.class, new Intent().putExtra("intent_tag_people", new ArrayList<>()));
        people.findViewById(R.id.tag_people_btn_done).performClick();
        // Done with nobody picked hands back an empty list, not null.
        assertTrue(((List<?>) shadowOf(people).getResultIntent().getSerializableExtra("intent_tag_people")).isEmpty());
        ReportActivity report = open(ReportActivity.class);
        report.findViewById(R.id.report_btn_change_room).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_change_room_btn_update).performClick();
        // With no room data, the update sends no changeChildRoom request.
        assertNull(ApiServer.last("changeChildRoom"));
    }
}
