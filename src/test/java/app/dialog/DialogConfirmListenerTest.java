/*
 * Robolectric tests that drive the board-details, board-card and staff-diary screens through their
 * dialogs, checking both the views and what reached the in-process ApiServer. Each test builds an
 * activity, opens a dialog by clicking a view, then lets confirm type text and press OK. Every
 * click is followed by idling the main looper, so posted work has run before anything is asserted.
 * The staff name stored before each test is later expected back in the diary request.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.diary.StaffDiaryItem;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity;
import prefs.AppPreferences;
import au.com.dortelio.ui.ScreenTest;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DialogConfirmListenerTest extends ScreenTest {
    @Before
    public void signInStaff() throws Exception {
        // The name is committed before any activity is built, so screens that read it at creation
        // see it; the diary test expects it as the Staff field.
        AppPreferences.editor.putString("pref_user_name", "Anna Smith").commit();
    }

    /** Types text into the latest dialog's field and taps OK. */
    private AlertDialog confirm(int field, String text) {
        // Takes the most recently shown AlertDialog, so the caller must have just triggered the
        // dialog; with none open, the cast and lookup have nothing to work on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the OK click posted, so the dialog state and any server call are
        // settled before the caller checks them; the dialog is returned so callers can ask whether
        // it stayed open.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void boardListsAreAddedAndRenamedAndACardSaved() {
        BoardDetailsActivity activity = Robolectric.buildActivity(BoardDetailsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.board_details_btn_add_list).performClick();
        // An empty name keeps the dialog showing, and the next assertion expects no addList
        // request at all.
        assertTrue(confirm(R.id.dialog_board_list_edt, "").isShowing());
        assertNull(ApiServer.last("addList"));
        // With "Doing" the dialog closes and the request carries board id bd1 and the typed name,
        // e.g. "bd1 Doing" once joined.
        assertFalse(confirm(R.id.dialog_board_list_edt, "Doing").isShowing());
        JsonObject added = ApiServer.last("addList").getAsJsonObject("board");
        assertEquals("bd1 Doing", added.get("BoardId").getAsString() + " " + added.get("ListName").getAsString());
        LinearLayout lists = activity.findViewById(R.id.board_details_ll_lists);
        // Tapping the first list row reopens the list dialog for a rename; after "Done" both the
        // row text and the first stored list change, while the stored count of 2 shows the rename
        // did not add a list.
        lists.getChildAt(0).performClick();
        confirm(R.id.dialog_board_list_edt, "Done");
        assertEquals("Done", ((TextView) lists.getChildAt(0)).getText().toString());
        assertEquals(2, ApiServer.stored("boardlists").size());
        assertEquals("Done", ApiServer.stored("boardlists").get(0).getAsJsonObject().get("listname").getAsString());
        RecyclerView cards = activity.findViewById(R.id.board_details_rv_cards);
        // Measuring and laying out at 480 by 800 gives the RecyclerView child views, so its first
        // card can be clicked.
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 800);
        cards.getChildAt(0).performClick();
        // The card screen is built from the intent the board screen started, so it receives
        // whatever extras the card tap put there.
        AddBoardCardActivity card = Robolectric.buildActivity(AddBoardCardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText date = card.findViewById(R.id.add_board_card_edt_date);
        // The date tap opens a dialog whose OK accepts the preset date; the field must then read
        // as two digits, two digits and four digits separated by slashes.
        date.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(date.getText().toString().matches("\\d\\d/\\d\\d/\\d{4}"));
        card.findViewById(R.id.add_board_card_btn_media).performClick();
        // The media button starts an activity for result with request code 108.
        assertEquals(108, shadowOf(card).getNextStartedActivityForResult().requestCode);
        card.findViewById(R.id.add_board_card_btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving sends updateCard for card1 and finishes the card screen.
        assertEquals("card1", ApiServer.last("updateCard").getAsJsonObject("card").get("CardId").getAsString());
        assertTrue(card.isFinishing());
        assertEquals(0, ApiServer.stored("cards").size()); // the board's own card was saved
        // A card parsed from JSON holding only the id card9 takes the failing save path, which the
        // test expects to end in the board_card_not_updated toast.
        AddBoardCardActivity unknown = Robolectric.buildActivity(AddBoardCardActivity.class, new Intent()
                .putExtra("intent_board_card", new Gson().fromJson("{\"_id\":\"card9\"}", BoardEntity.class))).setup().get();
        unknown.findViewById(R.id.add_board_card_btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.board_card_not_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedListLeavesTheBoardAsItWas() {
        // With the token set to nobody, the test expects the addList request to carry the string
        // null as BoardId, a board_list_not_saved toast and no list row added.
        AppPreferences.editor.putString("pref_user_tkn", "nobody").commit();
        BoardDetailsActivity activity = Robolectric.buildActivity(BoardDetailsActivity.class).setup().get();
        activity.findViewById(R.id.board_details_btn_add_list).performClick();
        confirm(R.id.dialog_board_list_edt, "To do");
        assertEquals("null", ApiServer.last("addList").getAsJsonObject("board").get("BoardId").getAsString());
        assertEquals(activity.getString(R.string.board_list_not_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.board_details_ll_lists)).getChildCount());
    }

    @Test
    public void diaryEntryIsCompletedWithAComment() {
        StaffDiaryActivity activity = Robolectric.buildActivity(StaffDiaryActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first diary page is taken from the activity adapter's fragment list and its
        // RecyclerView is laid out so row 0 exists.
        StaffDiaryItem page = (StaffDiaryItem) activity.mAdapter.fragments.get(0);
        RecyclerView list = page.requireView().findViewById(R.id.staff_diary_rv);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping row 0 opened the completion dialog; confirming with "Ordered" is expected to
        // send completeDiary for d1 with that comment and the signed-in name, mark the stored
        // diary completed and close the dialog.
        AlertDialog dialog = confirm(R.id.dialog_diary_complete_edt_comment, "Ordered");
        JsonObject sent = ApiServer.last("completeDiary").getAsJsonObject("staffDiary");
        assertEquals("d1", sent.get("Id").getAsString());
        assertEquals("Ordered", sent.get("Description").getAsString());
        assertEquals("Anna Smith", sent.get("Staff").getAsString());
        assertTrue(ApiServer.stored("diaries").get(0).getAsJsonObject().get("istaskcompleted").getAsBoolean());
        assertFalse(dialog.isShowing());
    }
}
