/*
 * Fills the menu's row list from two ordered tables: SCREENS maps a title string to an activity to
 * start, and PAGES maps a title to a fragment shown in the main container. Rows are added in table
 * order, all SCREENS rows before all PAGES rows. MainActivity creates this fragment, sets
 * menuListener, and calls showItems to show or hide the rows. The collapse button's clicks go to a
 * ClickDispatcher built with this fragment.
 */
package au.com.dortelio.ui.menu;

import app.clicks.ClickDispatcher;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import au.com.dortelio.steppingstoneselc.R;

/** The app's menu: a row for each screen that nothing else opens. */
public final class MenuFragment extends Fragment {
    /** Title and screen of each row, in order: one line SCREENS.put(R.string.title, SomeActivity.class) a screen. */
    static final Map<Integer, Class<? extends Activity>> SCREENS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, which is the order rows appear in. Putting a title
        // key a second time would replace its class but keep the row at its first position.
        SCREENS.put(R.string.incident_reports, au.com.dortelio.ui.injurylist.IncidentListActivity.class);
        SCREENS.put(R.string.menu_market, au.com.dortelio.ui.buyswapsell.list.MarketListingActivity.class);
        SCREENS.put(R.string.menu_sell_item, au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity.class);
        SCREENS.put(R.string.menu_collage, au.com.dortelio.ui.childrencollage.ChildCollageActivity.class);
        SCREENS.put(R.string.menu_attendance, au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity.class);
        SCREENS.put(R.string.menu_excursion, au.com.dortelio.ui.excursion.ExcursionActivity.class);
        SCREENS.put(R.string.menu_staff_document, au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity.class);
        SCREENS.put(R.string.menu_private_note, au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity.class);
        SCREENS.put(R.string.menu_sign_in, au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity.class);
        SCREENS.put(R.string.calendar, au.com.dortelio.ui.calendar.CalendarActivity.class);
        SCREENS.put(R.string.menu_employee_details, au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity.class);
        SCREENS.put(R.string.menu_draft, au.com.dortelio.ui.draft.DraftActivity.class);
        SCREENS.put(R.string.menu_re_enrolment, au.com.dortelio.ui.reenrolments.WelteRexActivity.class);
        SCREENS.put(R.string.menu_board, au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity.class);
        SCREENS.put(R.string.menu_message_board, au.com.dortelio.ui.messageboard.list.MessageListActivity.class);
        SCREENS.put(R.string.menu_staff_diary, au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity.class);
        SCREENS.put(R.string.menu_push_notification, au.com.dortelio.ui.pushnoti.PushNotificationActivity.class);
        SCREENS.put(R.string.menu_upload, au.com.dortelio.ui.upload.UploadActivity.class);
        SCREENS.put(R.string.menu_nappy, au.com.dortelio.ui.nappy.NappyActivity.class);
        SCREENS.put(R.string.roster, au.com.dortelio.ui.roster.RosterActivity.class);
        SCREENS.put(R.string.menu_checklist, au.com.dortelio.ui.checklist.ChecklistActivity.class);
        // MedicationDetailActivity opened here gets no intent_injury_child extra, so it loads with
        // a null child id.
        SCREENS.put(R.string.menu_medication, au.com.dortelio.ui.medicationdetail.MedicationDetailActivity.class);
        SCREENS.put(R.string.wait_list, au.com.dortelio.ui.waitlist.WaitListActivity.class);
        SCREENS.put(R.string.reports, au.com.dortelio.ui.report.reports.ReportActivity.class);
        SCREENS.put(R.string.menu_casual_booking, au.com.dortelio.ui.casualbooking.CasualBookingActivity.class);
        SCREENS.put(R.string.menu_centre_check_in, au.com.dortelio.ui.centercheckin.CentreCheckInActivity.class);
        SCREENS.put(R.string.menu_medication_form, au.com.dortelio.ui.medicationform.MedicationFormActivity.class);
        SCREENS.put(R.string.menu_form, au.com.dortelio.ui.forms.details.FormDetailsActivity.class);
        SCREENS.put(R.string.menu_library, au.com.dortelio.ui.library.listing.LibraryActivity.class);
        SCREENS.put(R.string.menu_contact, au.com.dortelio.ui.contact.ContactActivity.class);
        SCREENS.put(R.string.menu_learning_outcomes, au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity.class);
        SCREENS.put(R.string.menu_hazard_logs, au.com.dortelio.ui.hazardlogs.list.HazardLogActivity.class);
        SCREENS.put(R.string.menu_evacuation, au.com.dortelio.ui.evacuation.EvacuationActivity.class);
        SCREENS.put(R.string.menu_medication_list, au.com.dortelio.ui.medicationlist.MedicationListActivity.class);
        SCREENS.put(R.string.menu_settings, au.com.dortelio.ui.settings.SettingsActivity.class);
        SCREENS.put(R.string.menu_bottle_receipt, au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity.class);
        SCREENS.put(R.string.menu_parent_details, au.com.dortelio.ui.parentdetails.ParentDetailsActivity.class);
        SCREENS.put(R.string.menu_program, au.com.dortelio.ui.programdetails.ProgramDetailActivity.class);
        SCREENS.put(R.string.menu_not_attending, au.com.dortelio.ui.notattending.NotAttendingActivity.class);
    }

    /** Title and page of each row that the main screen shows in place of the menu. */
    static final Map<Integer, Class<? extends Fragment>> PAGES = new LinkedHashMap<>();

    static {
        // Each page here replaces MainActivity's main_container and is added to the back stack, so
        // Back returns to the menu.
        PAGES.put(R.string.menu_push_notices, app.pushnotice.PushNoticeFragment.class);
        PAGES.put(R.string.menu_push_alerts, app.pushalerts.PushAlertsFragment.class);
        PAGES.put(R.string.menu_storage, app.storage.StorageFragment.class);
        PAGES.put(R.string.menu_about, app.about.AboutFragment.class);
        PAGES.put(R.string.options, app.popupoptions.PopupOptionsFragment.class);
    }

    /**
     * Set by MainActivity when it creates the menu; nothing in this class calls it.
     */
    public MenuListener menuListener;

    public MenuFragment() {
        super(R.layout.fragment_menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout items = view.findViewById(R.id.menu_ll_items);
        view.findViewById(R.id.menu_btn_collapse).setOnClickListener(new ClickDispatcher(this));
        // One row per entry. Every started activity gets the intent_program_show_check extra, true
        // only for the menu_program row and false for all others.
        for (Map.Entry<Integer, Class<? extends Activity>> screen : SCREENS.entrySet()) {
            // The program opened from the menu is ticked off: its checklist shows its check boxes.
            addRow(items, screen.getKey(), v -> startActivity(new Intent(requireContext(), screen.getValue())
                    .putExtra("intent_program_show_check", screen.getKey() == R.string.menu_program)));
        }
        for (Map.Entry<Integer, Class<? extends Fragment>> page : PAGES.entrySet()) {
            // The fragment is given by class with null arguments, and the parent fragment manager
            // creates it. commit, unlike commitNow elsewhere, runs the transaction later on the
            // main thread.
            addRow(items, page.getKey(), v -> getParentFragmentManager().beginTransaction()
                    .replace(R.id.main_container, page.getValue(), null).addToBackStack(null).commit());
        }
    }

    private void addRow(LinearLayout items, int title, View.OnClickListener open) {
        // The row layout's root must be a TextView, because it is cast and given the title as a
        // string resource id.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_menu, items, false);
        row.setText(title);
        row.setOnClickListener(open);
        items.addView(row);
    }

    /**
     * Throws IllegalStateException when called before onViewCreated or after the view is
     * destroyed, since requireView does so.
     */
    public View findCachedView(int id) {
        return requireView().findViewById(id);
    }

    /** Shows or hides the rows. */
    public void showItems(boolean shown) {
        // GONE rather than INVISIBLE, so the hidden rows take no layout space.
        findCachedView(R.id.menu_ll_items).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public interface MenuListener {
        void onMenuCollapsed();

        void onMenuExpanded();
    }
}
