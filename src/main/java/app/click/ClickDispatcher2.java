/*
 * Routes clicks from many list rows and screens to one action per screen. Each constructor stores
 * a fixed case number in clickType and its two arguments in owner and payload. onClick switches on
 * that number, casts the two objects back to the constructor's types and runs the action. Most
 * cases look up the clicked row's item in an adapter's items by holder position and pass it to the
 * adapter's ItemClickListener. Others toggle selection flags and refresh rows, broadcast
 * attendance selection, print a web page, open an activity, post a review, show a popup or dialog,
 * or log in. Owner and payload come in either order (adapter then holder, or holder then adapter),
 * so each case casts them in the order its constructor stored them.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.widget.ListPopupWindow;

import app.actions.DeletePostAction;
import app.network.ApiClient;
import app.attendance.AttendanceAdapter;
import app.listeners.BaseFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callback.ResultConsumer;
import callback.ReviewSuccessConsumer;
import kotlin.jvm.internal.Intrinsics;
import child.ChildAdapter;
import app.contact.ContactAdapter;
import app.diary.DiaryAdapter;
import event.EventAdapter;
import gallery.GalleryAdapter;
import goal.GoalFragment;
import group.GroupAdapter;
import ids.ItemIds;
import app.incident.IncidentAdapter;
import library.LibraryDetailsPresenter;
import library.LibraryDetailsView;
import listeners.ItemClickListener;
import login.LoginFragment;
import login.LoginPresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import menu.MenuAdapter;
import note.NoteFragment;
import app.outcome.OutcomeAdapter;
import outcome.OutcomeListAdapter;
import app.photo.PhotoGridAdapter;
import photoselect.PhotoSelectAdapter;
import popup.PopupItemListener;
import popuplist.SimplePopupAdapter;
import progress.ProgressAdapter;
import app.report.ReportAdapter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import select.SelectAdapter;
import staff.StaffAdapter;
import kotlin.text.StringsKt;
import timeline.TimelineAdapter;
import app.user.UserAdapter;
import app.usercheck.UserCheckAdapter;
import prefs.AppPreferences;
import app.utils.DialogHelper;
import app.utils.MediaHelper;
import app.utils.UserSession;

import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.entity.ChildGoalEntity;
import au.com.dortelio.entity.DbAccountEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.DayAvailabilityView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Click listener shared by several screens; {@link #clickType} selects the action,
 * {@link #owner} and {@link #payload} carry the objects that action works on.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Case number fixed by the constructor. Values 0 to 28 each have their own case label. The
     * value 29, set by the Dialog constructor, has no label and is served by the default branch.
     */
    public final int clickType;
    /**
     * First constructor argument, held as Object. onClick casts it back to the type its case
     * expects, so a case number paired with the wrong argument type would throw ClassCastException
     * on click.
     */
    public final Object owner;
    /**
     * Second constructor argument, held as Object and cast back in onClick the same way as owner.
     */
    public final Object payload;

    /**
     * Each case ends in return, so one action runs per click, and all state it touches lives in
     * owner, payload or the objects they reach.
     */
    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                SignInFragment fragment = (SignInFragment) this.owner;
                SignInFragment.SignInHolder holder = (SignInFragment.SignInHolder) this.payload;
                int position = holder.getAbsoluteAdapterPosition();
                Object item = fragment.items.get(position);
                ReportEntity entity = (ReportEntity) item;
                // Rows for which isLocked is true ignore the click entirely: the checkbox is not
                // toggled and nothing is broadcast.
                if (!fragment.isLocked(entity)) {
                    // Children signing in and signing out cannot be selected together
                    if (fragment.selected.size() != 0) {
                        // The first selected entry sets the sign-out status for the whole
                        // selection. For example, if A with sign-out true is selected and B with
                        // sign-out false is clicked, the method returns before B's checkbox
                        // changes.
                        ReportEntity reportEntity = (ReportEntity) fragment.selected.get(0);
                        if (fragment.signOutStatus(reportEntity) != fragment.signOutStatus(entity)) {
                            return;
                        }
                    }
                    CheckBox checkBox = holder.checkBox;
                    // The checkbox is toggled first, and its new state then decides whether the
                    // entry is added to or removed from the selection.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (holder.checkBox.isChecked()) {
                        fragment.selected.add(entity);
                        entity.setChecked(true);
                        // Only checking a row broadcasts that child's id, name and the fragment's
                        // parentId; unchecking sends no child broadcast.
                        Intent intent = new Intent("intent_filter_child_checked");
                        intent.putExtra("intent_attendance_sign_out", entity.getChildId());
                        intent.putExtra("intent_attendance_child_name", entity.getChild());
                        intent.putExtra("intent_attendance_parent_id", fragment.parentId);
                        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent);
                    }
                    else {
                        entity.setChecked(false);
                        fragment.selected.remove(entity);
                    }
                    // After every accepted toggle that leaves something selected, the sign-out
                    // status of the first selected entry is broadcast again. When the last entry
                    // is removed, nothing is sent.
                    if (fragment.selected.size() > 0) {
                        Intent intent2 = new Intent("intent_filter_attendance");
                        ReportEntity reportEntity2 = (ReportEntity) fragment.selected.get(0);
                        intent2.putExtra("intent_attendance_sign_out", fragment.signOutStatus(reportEntity2));
                        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent2);
                    }
                    return;
                }
                return;
            }
            case 1: {
                WebViewActivity activity = (WebViewActivity) this.owner;
                String title = (String) this.payload;
                final Context context = activity.context;
                // A null context leaves printManager null. The print adapter is still created, but
                // the print call below is skipped, so nothing happens.
                PrintManager printManager = (PrintManager) ((context != null) ? context.getSystemService("print") : null);
                // Throws NullPointerException when no title was given, before the WebView is asked
                // for a print adapter.
                Intrinsics.checkNotNull(title);
                PrintDocumentAdapter printDocumentAdapter = ((WebView) activity.findCachedView(ItemIds.web_view_wv)).createPrintDocumentAdapter(title);
                if (printManager != null) {
                    // The job name and the document name are both the title, and PrintAttributes
                    // are left at their builder defaults.
                    printManager.print(title, printDocumentAdapter, new PrintAttributes.Builder().build());
                }
                return;
            }
            case 2: {
                TimelineAdapter adapter = (TimelineAdapter) this.owner;
                TimelineAdapter.TimelineViewHolder holder = (TimelineAdapter.TimelineViewHolder) this.payload;
                // Without a listener the click is ignored. With one, the item is passed with
                // position 0 rather than the holder's position.
                ItemClickListener itemClickListener = adapter.listener;
                if (itemClickListener != null) {
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    itemClickListener.onItemClick(item, view, 0);
                    return;
                }
                return;
            }
            case 3: {
                ProgressAdapter adapter = (ProgressAdapter) this.owner;
                ProgressAdapter.ProgressViewHolder holder = (ProgressAdapter.ProgressViewHolder) this.payload;
                ItemClickListener itemClickListener = adapter.listener;
                if (itemClickListener != null) {
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    // Unlike case 2, the real adapter position is passed on to the listener.
                    itemClickListener.onItemClick(item, view, holder.getAdapterPosition());
                    return;
                }
                return;
            }
            case 4: {
                MenuAdapter adapter = (MenuAdapter) this.owner;
                // The entity was captured when the listener was made, so it is not looked up by
                // position. The listener is used without a null check.
                ChecklistEntity checklistEntity = (ChecklistEntity) this.payload;
                ItemClickListener itemClickListener = adapter.listener;
                itemClickListener.onItemClick(checklistEntity, view, 0);
                return;
            }
            case 5: {
                NoteFragment fragment = (NoteFragment) this.owner;
                ReportEntity reportEntity = (ReportEntity) this.payload;
                Context context = fragment.requireContext();
                String mediaUrl = reportEntity.getMediaUrl();
                // Opens the preview for the note's media URL, marked as not local, with 0 as the
                // media post value.
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtra("intent_preview_media", mediaUrl);
                intent.putExtra("intent_preview_is_local", false);
                intent.putExtra("intent_preview_media_post", 0);
                context.startActivity(intent);
                return;
            }
            case 6: {
                ChildGoalEntity childGoalEntity = (ChildGoalEntity) this.owner;
                GoalFragment goalFragment = (GoalFragment) this.payload;
                // Builds the timeline filter from the goal id. For example, an id of 42 gives
                // "goal_42", which MainActivity receives with screen 0 and the push flag false.
                String filter = Intrinsics.stringPlus("goal_", childGoalEntity.getId());
                final Context context = goalFragment.requireContext();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("intent_main_screen", 0);
                intent.putExtra("intent_open_from_push", false);
                intent.putExtra("intent_timeline_filter", filter);
                context.startActivity(intent);
                return;
            }
            case 7: {
                ReportAdapter.ReportViewHolder holder = (ReportAdapter.ReportViewHolder) this.owner;
                ReportAdapter adapter = (ReportAdapter) this.payload;
                // A negative position means the holder is not bound to a row (for example, during
                // removal), so the click is dropped rather than indexing items with -1.
                if (holder.getAdapterPosition() >= 0) {
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    ReportEntity reportEntity = (ReportEntity) item;
                    ItemClickListener itemClickListener2 = adapter.listener;
                    // Unlike cases 2 and 3, a missing listener is not ignored here; checkNotNull
                    // throws instead.
                    Intrinsics.checkNotNull(itemClickListener2);
                    itemClickListener2.onItemClick(reportEntity, view, holder.getAdapterPosition());
                    return;
                }
                return;
            }
            case 8: {
                reportlist.ReportAdapter adapter = (reportlist.ReportAdapter) this.owner;
                reportlist.ReportAdapter.ReportHolder holder = (reportlist.ReportAdapter.ReportHolder) this.payload;
                // In multi-select mode a click flips the diary entry's checked flag and redraws
                // every row. Otherwise it forwards the item to the listener.
                if (adapter.multiSelect) {
                    if (holder.getAbsoluteAdapterPosition() >= 0) {
                        Object item = adapter.items.get(holder.getAbsoluteAdapterPosition());
                        DiaryEntity diaryEntity = (DiaryEntity) item;
                        diaryEntity.setChecked(!diaryEntity.isChecked());
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    ItemClickListener itemClickListener3 = adapter.listener;
                    Intrinsics.checkNotNull(itemClickListener3);
                    // This branch has no negative-position guard, and the listener receives 0 as
                    // the position.
                    Object item = adapter.items.get(holder.getAbsoluteAdapterPosition());
                    itemClickListener3.onItemClick(item, view, 0);
                }
                return;
            }
            case 9: {
                StaffAdapter adapter = (StaffAdapter) this.owner;
                StaffAdapter.StaffViewHolder holder = (StaffAdapter.StaffViewHolder) this.payload;
                Object item = adapter.items.get(holder.getAdapterPosition());
                UserEntity userEntity = (UserEntity) item;
                ItemClickListener itemClickListener4 = adapter.listener;
                Intrinsics.checkNotNull(itemClickListener4);
                // Forwards the staff member with the holder's position. A missing listener makes
                // checkNotNull throw.
                itemClickListener4.onItemClick(userEntity, view, holder.getAdapterPosition());
                return;
            }
            case 10: {
                UserAdapter adapter = (UserAdapter) this.owner;
                UserAdapter.UserHolder holder = (UserAdapter.UserHolder) this.payload;
                Object item = adapter.items.get(holder.getAdapterPosition());
                UserEntity userEntity = (UserEntity) item;
                ItemClickListener itemClickListener5 = adapter.listener;
                Intrinsics.checkNotNull(itemClickListener5);
                // Same as case 9, except that 0 is passed as the position.
                itemClickListener5.onItemClick(userEntity, view, 0);
                return;
            }
            case 11: {
                GalleryAdapter adapter = (GalleryAdapter) this.owner;
                GalleryAdapter.GalleryViewHolder holder = (GalleryAdapter.GalleryViewHolder) this.payload;
                Object item = adapter.items.get(holder.getAdapterPosition());
                MediaEntity media = (MediaEntity) item;
                CheckBox checkBox = holder.checkBox;
                // The checkbox is toggled before either branch runs. Both branches read its new
                // state as the requested selection.
                checkBox.setChecked(!checkBox.isChecked());
                if (adapter.multiSelect) {
                    // Only one item stays selected: clear the previously selected one
                    if (holder.checkBox.isChecked()) {
                        // Index i is counted alongside the iterator so that notifyItemChanged can
                        // redraw the one row whose selection was cleared. The loop stops at the
                        // first selected item it meets.
                        Iterator<MediaEntity> iterator = adapter.items.iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            int n = i + 1;
                            MediaEntity mediaEntity = iterator.next();
                            if (mediaEntity.isSelected()) {
                                mediaEntity.setSelected(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                            i = n;
                        }
                    }
                    // The clicked media takes the checkbox's new state, and only its row is
                    // redrawn.
                    media.setSelected(holder.checkBox.isChecked());
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                }
                else {
                    // Selection limit is 20 when the gallery feature is enabled, otherwise 10
                    int size = ((ArrayList) adapter.getSelectedItems()).size();
                    final SharedPreferences preferences = AppPreferences.preferences;
                    // If preferences is null, the feature counts as off and the limit is 10. For
                    // example, with the feature off and 10 already selected, checking an eleventh
                    // item resets the checkbox and leaves the media unselected. Unchecking always
                    // passes, because isChecked is false then.
                    if (size >= (((preferences != null) ? preferences.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) : false) ? 20 : 10) && holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false);
                    }
                    else {
                        media.setSelected(holder.checkBox.isChecked());
                        // Accepted selections go to selectItem together with the row's thumbnail
                        // view.
                        adapter.selectItem(media, holder.thumbnail);
                    }
                }
                return;
            }
            case 12: {
                AttendanceAdapter adapter = (AttendanceAdapter) this.owner;
                AttendanceAdapter.AttendanceViewHolder holder = (AttendanceAdapter.AttendanceViewHolder) this.payload;
                ItemClickListener itemClickListener = adapter.listener;
                // Without a listener the click is ignored. Otherwise the item and its adapter
                // position are forwarded.
                if (itemClickListener == null) {
                    return;
                }
                Object item = adapter.items.get(holder.getAdapterPosition());
                itemClickListener.onItemClick(item, view, holder.getAdapterPosition());
                return;
            }
            case 13: {
                OutcomeListAdapter adapter = (OutcomeListAdapter) this.owner;
                OutcomeListAdapter.OutcomeListViewHolder holder = (OutcomeListAdapter.OutcomeListViewHolder) this.payload;
                Object item = adapter.items.get(holder.getAdapterPosition());
                OutcomeEntity outcomeEntity = (OutcomeEntity) item;
                // Flips the outcome's selected flag and redraws only the clicked row. There is no
                // listener and no position guard.
                outcomeEntity.setSelected(!outcomeEntity.isSelected());
                adapter.notifyItemChanged(holder.getAdapterPosition());
                return;
            }
            case 14: {
                OutcomeAdapter.OutcomeHolder holder = (OutcomeAdapter.OutcomeHolder) this.owner;
                OutcomeAdapter adapter = (OutcomeAdapter) this.payload;
                if (holder.getAdapterPosition() >= 0) {
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    OutcomeEntity outcome = (OutcomeEntity) item;
                    outcome.setSelected(!outcome.isSelected());
                    // Every entry with the same primary id takes the same selection state
                    for (OutcomeEntity other : adapter.items) {
                        if (Intrinsics.areEqual(outcome.getPrimaryId(), other.getPrimaryId())) {
                            other.setSelected(outcome.isSelected());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 15: {
                LibraryDetailsActivity activity = (LibraryDetailsActivity) this.owner;
                String bookId = (String) this.payload;
                // The review text is the message field's content with surrounding whitespace
                // trimmed. String.valueOf turns a null text into "null" before trimming.
                final String trim = StringsKt.trim(String.valueOf(((CustomEditText) activity.findCachedView(ItemIds.details_edt_message)).getText())).toString();
                LibraryDetailsPresenter presenter = activity.getPresenter();
                LibraryDetailsView view2 = (LibraryDetailsView) presenter.view;
                // The presenter's view may be null, for example when detached. Loading is then not
                // shown, but the request is still sent.
                if (view2 != null) {
                    view2.showLoading();
                }
                final JsonObject jsonObject = new JsonObject();
                // Session fields and the book id identify who is reviewing which book. This inner
                // object is sent wrapped under the key "item".
                jsonObject.addProperty("CentreId", UserSession.getCentreId());
                jsonObject.addProperty("Centre", UserSession.getCentreName());
                jsonObject.addProperty("UserId", UserSession.getUserId());
                jsonObject.addProperty("Token", UserSession.getToken());
                jsonObject.addProperty("Username", UserSession.getUsername());
                jsonObject.addProperty("Id", bookId);
                jsonObject.addProperty("Review", trim);
                final JsonObject jsonObject2 = new JsonObject();
                jsonObject2.add("item", jsonObject);
                // The request runs on an io thread and its result arrives on the main thread.
                // Success goes to ReviewSuccessConsumer with the presenter and book id; errors go
                // to ResultConsumer with the presenter.
                new ApiClient().service.postReview(jsonObject2).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ReviewSuccessConsumer(presenter, bookId), new ResultConsumer(presenter));
                return;
            }
            case 16: {
                EventAdapter adapter = (EventAdapter) this.owner;
                EventAdapter.EventViewHolder holder = (EventAdapter.EventViewHolder) this.payload;
                ItemClickListener itemClickListener6 = adapter.listener;
                // Without a listener the click is ignored. The item is forwarded with 0 as the
                // position.
                if (itemClickListener6 != null) {
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    itemClickListener6.onItemClick(item, view, 0);
                    return;
                }
                return;
            }
            case 17: {
                DiaryAdapter.DiaryViewHolder holder = (DiaryAdapter.DiaryViewHolder) this.owner;
                DiaryAdapter adapter = (DiaryAdapter) this.payload;
                // The position guard drops clicks on unbound holders before the listener is
                // checked. A missing listener is also ignored.
                if (holder.getAdapterPosition() >= 0) {
                    ItemClickListener itemClickListener7 = adapter.listener;
                    if (itemClickListener7 == null) {
                        return;
                    }
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    itemClickListener7.onItemClick(item, view, holder.getAdapterPosition());
                    return;
                }
                return;
            }
            case 18: {
                PhotoGridAdapter.PhotoGridViewHolder holder = (PhotoGridAdapter.PhotoGridViewHolder) this.owner;
                PhotoGridAdapter adapter = (PhotoGridAdapter) this.payload;
                // Clicks on a row whose selectedView is marked selected do nothing. Only
                // unselected rows forward their item and position.
                if (!holder.selectedView.isSelected()) {
                    ItemClickListener itemClickListener8 = adapter.listener;
                    if (itemClickListener8 == null) {
                        return;
                    }
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    itemClickListener8.onItemClick(item, view, holder.getAdapterPosition());
                    return;
                }
                return;
            }
            case 19: {
                PhotoSelectAdapter adapter = (PhotoSelectAdapter) this.owner;
                PhotoSelectAdapter.PhotoSelectViewHolder holder = (PhotoSelectAdapter.PhotoSelectViewHolder) this.payload;
                Object item = adapter.items.get(holder.getAdapterPosition());
                MediaEntity media = (MediaEntity) item;
                // The clicked media's flag is flipped first. If adapter.selected is a different
                // item by id, that item is cleared, giving single selection.
                media.setSelected(!media.isSelected());
                MediaEntity selected = adapter.selected;
                if (selected != null && !Intrinsics.areEqual(selected.getId(), media.getId())) {
                    MediaEntity selected2 = adapter.selected;
                    Intrinsics.checkNotNull(selected2);
                    // adapter.selected itself is not reassigned here. Every row is redrawn so both
                    // changed flags show.
                    selected2.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 20: {
                IncidentAdapter.IncidentViewHolder holder = (IncidentAdapter.IncidentViewHolder) this.owner;
                IncidentAdapter adapter = (IncidentAdapter) this.payload;
                if (holder.getAdapterPosition() >= 0) {
                    CheckBox checkBox = holder.checkBox;
                    // The checkbox is toggled and its new state is written straight into the
                    // report. The adapter is not notified, because the checkbox already shows the
                    // change.
                    checkBox.setChecked(!checkBox.isChecked());
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    ReportEntity report = (ReportEntity) item;
                    // A checked box stores "yes"; an unchecked box stores an empty string in the
                    // same field.
                    String checked = "";
                    if (holder.checkBox.isChecked()) {
                        checked = "yes";
                    }
                    // mealName is compared with localized strings in order, and the first match
                    // chooses the field. Both lunch_1 and lunch map to setLunch1. If nothing
                    // matches, the checkbox still toggles but no field is written.
                    if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.morning_tea))) {
                        report.setMorningTea(checked);
                    }
                    else if (!Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.lunch_1)) && !Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.lunch))) {
                        if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.lunch_2))) {
                            report.setLunch2(checked);
                        }
                        else if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.afternoon_tea))) {
                            report.setAfternoonTea(checked);
                        }
                        else if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.dinner))) {
                            report.setDinner(checked);
                        }
                        else if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.breakfast))) {
                            report.setBreakfast(checked);
                        }
                        else if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.daily_sunscreen_am))) {
                            report.setSunScreenAm(checked);
                        }
                        else if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.daily_sunscreen_pm))) {
                            report.setSunScreenPm(checked);
                        }
                        else if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.report_insect_repellent))) {
                            report.setInsectRepellent(checked);
                        }
                        else if (Intrinsics.areEqual(adapter.mealName, adapter.requireContext().getString(R.string.late_snack))) {
                            // The late snack string writes through setLateSnake.
                            report.setLateSnake(checked);
                        }
                    }
                    else {
                        report.setLunch1(checked);
                    }
                }
                return;
            }
            case 21: {
                ContactAdapter adapter = (ContactAdapter) this.owner;
                ContactAdapter.ContactViewHolder holder = (ContactAdapter.ContactViewHolder) this.payload;
                // Uses the absolute position, unlike most cases here, and forwards it with the
                // user only when a listener exists.
                Object item = adapter.items.get(holder.getAbsoluteAdapterPosition());
                UserEntity userEntity = (UserEntity) item;
                ItemClickListener itemClickListener9 = adapter.listener;
                if (itemClickListener9 != null) {
                    itemClickListener9.onItemClick(userEntity, view, holder.getAbsoluteAdapterPosition());
                    return;
                }
                return;
            }
            case 22: {
                ChildAdapter adapter = (ChildAdapter) this.owner;
                ChildAdapter.ChildViewHolder holder = (ChildAdapter.ChildViewHolder) this.payload;
                // An unselected view opens the options popup; a view already selected collapses
                // the holder instead.
                if (!view.isSelected()) {
                    final ListPopupWindow listPopupWindow = new ListPopupWindow(adapter.requireContext(), null, R.attr.listPopupWindowStyle);
                    listPopupWindow.setAdapter(new SimplePopupAdapter(adapter.requireContext(), adapter.options));
                    listPopupWindow.setAnchorView(holder.anchor);
                    // Modal mode makes the popup take touch focus, so touches outside it dismiss
                    // it rather than reaching the list.
                    listPopupWindow.setModal(true);
                    // Choosing an option is handled by PopupItemListener, which receives the
                    // adapter, the holder and the popup.
                    listPopupWindow.setOnItemClickListener(new PopupItemListener(adapter, holder, listPopupWindow));
                    listPopupWindow.show();
                }
                else {
                    holder.collapse();
                }
                return;
            }
            case 23: {
                LoginFragment fragment = (LoginFragment) this.owner;
                DbAccountEntity dbAccountEntity = (DbAccountEntity) this.payload;
                ((LoginPresenter) fragment.getPresenter()).login(dbAccountEntity.getEmail(), dbAccountEntity.getPassword(), false);
                return;
            }
            case 24: {
                StaffMeetingDetailsActivity activity = (StaffMeetingDetailsActivity) this.owner;
                ArrayList staffs = (ArrayList) this.payload;
                // Shows the stored staff list under the attendance title.
                activity.showStaffs(staffs, R.string.title_attendance);
                return;
            }
            case 25: {
                GroupAdapter adapter = (GroupAdapter) this.owner;
                GroupAdapter.GroupViewHolder holder = (GroupAdapter.GroupViewHolder) this.payload;
                ItemClickListener itemClickListener10 = adapter.listener;
                // Without a listener the click is ignored. The item is forwarded with 0 as the
                // position.
                if (itemClickListener10 != null) {
                    Object item = adapter.items.get(holder.getAdapterPosition());
                    itemClickListener10.onItemClick(item, view, 0);
                    return;
                }
                return;
            }
            case 26: {
                UserCheckAdapter adapter = (UserCheckAdapter) this.owner;
                UserCheckAdapter.UserCheckHolder holder = (UserCheckAdapter.UserCheckHolder) this.payload;
                // Clicks act only when the adapter is not selectable. A null or empty users list
                // also ends the click before any position is read.
                if (!adapter.selectable) {
                    final List<UserEntity> users = adapter.users;
                    if ((users == null || users.isEmpty()) ? true : false) {
                        return;
                    }
                    if (holder.getAdapterPosition() >= 0) {
                        List<UserEntity> users2 = adapter.users;
                        Intrinsics.checkNotNull(users2);
                        // The clicked user's check flag is flipped first, and its new value then
                        // spreads to the room.
                        final UserEntity roomUser = users2.get(holder.getAdapterPosition());
                        roomUser.setChecked(!roomUser.isChecked());
                        // Every user of the same room takes the same check state
                        int index = 0;
                        final List<UserEntity> users3 = adapter.users;
                        Intrinsics.checkNotNull(users3);
                        final Iterator<UserEntity> iterator2 = users3.iterator();
                        while (iterator2.hasNext()) {
                            final int nextIndex = index + 1;
                            final UserEntity user = iterator2.next();
                            // The clicked user also matches its own room and keeps its value. For
                            // example, with rooms [A, A, B], clicking index 0 sets indices 0 and 1
                            // to the new state and redraws rows 0 and 1 only.
                            if (Intrinsics.areEqual(user.getRoomId(), roomUser.getRoomId())) {
                                user.setChecked(roomUser.isChecked());
                                adapter.notifyItemChanged(index);
                            }
                            index = nextIndex;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 27: {
                SelectAdapter adapter = (SelectAdapter) this.owner;
                SelectAdapter.SelectViewHolder holder = (SelectAdapter.SelectViewHolder) this.payload;
                Object item = adapter.items.get(holder.getAdapterPosition());
                UserEntity userEntity = (UserEntity) item;
                // Flips the user's checked flag and redraws just that row, with no listener
                // involved.
                userEntity.setChecked(!userEntity.isChecked());
                adapter.notifyItemChanged(holder.getAdapterPosition());
                return;
            }
            case 28: {
                Context context2 = (Context) this.owner;
                DayAvailabilityView dayAvailabilityView = (DayAvailabilityView) this.payload;
                final DialogHelper instance = DialogHelper.INSTANCE;
                final String string = context2.getString(R.string.casual_booking_day);
                final String string2 = context2.getString(R.string.alert_me_when_available);
                final String string3 = context2.getString(R.string.ok);
                final String string4 = context2.getString(R.string.cancel);
                // Shows a confirm dialog whose confirm action is a DeletePostAction wrapping the
                // day view, with null and true as the last two arguments.
                instance.showConfirmDialog(context2, string, string2, string3, string4, new DeletePostAction(dayAvailabilityView), null, true);
                return;
            }
            default: {
                // Handles clickType 29 and any other value without its own label.
                Dialog dialog = (Dialog) this.owner;
                BaseFragment fragment = (BaseFragment) this.payload;
                // The dialog is dismissed before the media intent starts.
                dialog.dismiss();
                final MediaHelper companion = MediaHelper.INSTANCE;
                // The request code 101 lets the fragment recognise this result when it returns.
                // createIntent receives the activity and false.
                fragment.startActivityForResult(companion.createIntent(fragment.requireActivity(), false), 101);
                return;
            }
        }
    }

    /**
     * Each constructor fixes one case number and stores its two arguments in the order that case
     * casts them, so a change to a case must keep its constructor in step.
     */
    public ClickDispatcher2(EventAdapter adapter, EventAdapter.EventViewHolder holder) {
        clickType = 16;
        owner = adapter;
        payload = holder;
    }

    /**
     * Holder first, then adapter, matching the cast order in case 20.
     */
    public ClickDispatcher2(IncidentAdapter.IncidentViewHolder holder, IncidentAdapter adapter) {
        clickType = 20;
        owner = holder;
        payload = adapter;
    }

    public ClickDispatcher2(SelectAdapter adapter, SelectAdapter.SelectViewHolder holder) {
        clickType = 27;
        owner = adapter;
        payload = holder;
    }

    /**
     * Stores 29, which no case label names, so these clicks run the default branch.
     */
    public ClickDispatcher2(Dialog dialog, BaseFragment fragment) {
        clickType = 29;
        owner = dialog;
        payload = fragment;
    }

    public ClickDispatcher2(Context context, DayAvailabilityView dayAvailabilityView) {
        clickType = 28;
        owner = context;
        payload = dayAvailabilityView;
    }

    public ClickDispatcher2(ChildGoalEntity goal, GoalFragment fragment) {
        clickType = 6;
        owner = goal;
        payload = fragment;
    }

    public ClickDispatcher2(WebViewActivity activity, String title) {
        clickType = 1;
        owner = activity;
        payload = title;
    }

    public ClickDispatcher2(LibraryDetailsActivity activity, String bookId) {
        clickType = 15;
        owner = activity;
        payload = bookId;
    }

    public ClickDispatcher2(StaffMeetingDetailsActivity activity, ArrayList staffs) {
        clickType = 24;
        owner = activity;
        payload = staffs;
    }

    public ClickDispatcher2(DiaryAdapter.DiaryViewHolder holder, DiaryAdapter adapter) {
        clickType = 17;
        owner = holder;
        payload = adapter;
    }

    public ClickDispatcher2(ContactAdapter adapter, ContactAdapter.ContactViewHolder holder) {
        clickType = 21;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(ReportAdapter.ReportViewHolder holder, ReportAdapter adapter) {
        clickType = 7;
        owner = holder;
        payload = adapter;
    }

    /**
     * Fragment first, then holder, as case 0 casts them. The holder is read at click time for its
     * current position.
     */
    public ClickDispatcher2(SignInFragment fragment, SignInFragment.SignInHolder holder) {
        clickType = 0;
        owner = fragment;
        payload = holder;
    }

    public ClickDispatcher2(ChildAdapter adapter, ChildAdapter.ChildViewHolder holder) {
        clickType = 22;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(reportlist.ReportAdapter adapter, reportlist.ReportAdapter.ReportHolder holder) {
        clickType = 8;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(AttendanceAdapter adapter, AttendanceAdapter.AttendanceViewHolder holder) {
        clickType = 12;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(PhotoGridAdapter.PhotoGridViewHolder holder, PhotoGridAdapter adapter) {
        clickType = 18;
        owner = holder;
        payload = adapter;
    }

    public ClickDispatcher2(StaffAdapter adapter, StaffAdapter.StaffViewHolder holder) {
        clickType = 9;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(OutcomeListAdapter adapter, OutcomeListAdapter.OutcomeListViewHolder holder) {
        clickType = 13;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(OutcomeAdapter.OutcomeHolder holder, OutcomeAdapter adapter) {
        clickType = 14;
        owner = holder;
        payload = adapter;
    }

    public ClickDispatcher2(LoginFragment fragment, DbAccountEntity account) {
        clickType = 23;
        owner = fragment;
        payload = account;
    }

    public ClickDispatcher2(TimelineAdapter adapter, TimelineAdapter.TimelineViewHolder holder) {
        clickType = 2;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(UserAdapter adapter, UserAdapter.UserHolder holder) {
        clickType = 10;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(ProgressAdapter adapter, ProgressAdapter.ProgressViewHolder holder) {
        clickType = 3;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(GroupAdapter adapter, GroupAdapter.GroupViewHolder holder) {
        clickType = 25;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(PhotoSelectAdapter adapter, PhotoSelectAdapter.PhotoSelectViewHolder holder) {
        clickType = 19;
        owner = adapter;
        payload = holder;
    }

    /**
     * The checklist entry is fixed here and handed to the listener unchanged on each click.
     */
    public ClickDispatcher2(MenuAdapter adapter, ChecklistEntity type) {
        clickType = 4;
        owner = adapter;
        payload = type;
    }

    public ClickDispatcher2(NoteFragment fragment, ReportEntity note) {
        clickType = 5;
        owner = fragment;
        payload = note;
    }

    public ClickDispatcher2(GalleryAdapter adapter, GalleryAdapter.GalleryViewHolder holder) {
        clickType = 11;
        owner = adapter;
        payload = holder;
    }

    public ClickDispatcher2(UserCheckAdapter adapter, UserCheckAdapter.UserCheckHolder holder) {
        clickType = 26;
        owner = adapter;
        payload = holder;
    }
}
