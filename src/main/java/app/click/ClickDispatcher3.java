/*
 * Routes taps from many list rows and screens to the action each one needs, through a single
 * listener class. Each constructor stores a fixed kind number and two objects. onClick switches on
 * kind, casts target and payload back to the types that constructor accepted, and runs that
 * branch. Most branches look up the tapped item in an adapter's items by the view holder's
 * position and hand it to the adapter's ItemClickListener. The others change selection state,
 * remove rows, open activities, or send requests whose ids come from AppPreferences. The casts
 * only hold because kind, target and payload are set together by one constructor and are final
 * afterwards.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseView;
import app.boardcard.BoardCardErrorCallback;
import app.boardcard.BoardCardPresenter;
import app.boardcard.BoardCardSuccessCallback;
import app.boardcard.BoardCardView;
import app.centre.CentreItemAdapter;
import app.centrecheckin.CentreCheckInCallback;
import app.centrecheckin.CentreCheckInPresenter;
import app.centrecheckin.CentreCheckInView;
import app.checklist.ChecklistAdapter;
import prefs.AppPreferences;
import app.utils.DialogHelper;
import ids.ItemIds;
import app.contact.ContactAdapter;
import app.diary.DiaryAdapter;
import app.diaryentry.DiaryEntryAdapter;
import app.gallery.MediaGalleryAdapter;
import app.guardian.GuardianAdapter;
import app.incident.IncidentAdapter;
import app.library.LibraryAdapter;
import listeners.ItemClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.menu.ListItemAdapter;
import app.network.ApiClient;
import app.notice.NoticeAdapter;
import app.observation.ObservationAdapter;
import app.photo.PhotoGridAdapter;
import app.removable.RemovableItemAdapter;
import app.report.ReportAdapter;
import app.reminder.ReminderAdapter;
import app.room.RoomPicker;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.selectable.SelectableAdapter;
import app.settings.SettingsAdapter;
import app.attendance.AttendanceAdapter;
import app.user.UserProfileView;
import app.userphoto.UserPhotoAdapter;
import kotlin.jvm.internal.Intrinsics;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.casualbooking.CasualBookingActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DayAvailabilityView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Click listener shared by many screens; {@code kind} picks the handler and
 * {@code target} / {@code payload} hold the objects it works on.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
   /**
    * The first constructor argument. For most adapter kinds it is the adapter, but for kinds 9,
    * 11, 18 and 23 it is the view holder. For kinds 5, 6 and 21 it is the view or entity being
    * acted on rather than the screen.
    */
   public final Object target;
   /**
    * The second constructor argument. Its real type is fixed by the constructor that set kind, so
    * each branch casts it back to exactly that type.
    */
   public final Object payload;
   /**
    * Selects the switch branch. Each of the thirty constructors writes a distinct value from 0 to
    * 29, and 29, having no case of its own, is served by the default branch.
    */
   public final int kind;
   /**
    * Handles a click on the UI thread. The clicked view, it, is forwarded unchanged by the
    * listener branches so the receiver can tell which child view was tapped.
    */
   @Override
   public void onClick(View it) {
      // Every branch first checks its captured objects with Intrinsics, which throws
      // NullPointerException on null. Each branch ends in break, so exactly one handler runs per
      // click.
      switch (kind) {
         // Kind 0: single-choice selection in the user list, kept in selectedItems, which holds at
         // most one entry.
         case 0:     { final UserAdapter this$0 = (UserAdapter) target;
        final UserAdapter.UserViewHolder this$1 = (UserAdapter.UserViewHolder) payload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // The holder's current adapter position is read at click time, so the item matches the row
        // as it is now, not as it was when bound.
        Object user = this$0.items.get(this$1.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(user, "adapterItems[adapterPosition]");

        UserEntity item = (UserEntity) user;

        // only one user can be selected at a time
        if (this$0.selectedItems.size() > 0) {

            // Example: with A selected, tapping A returns with nothing changed. Tapping B unchecks
            // A, removes it from index 0, then adds and checks B.
            if (Intrinsics.areEqual(item.getId(), this$0.selectedItems.get(0).getId())) return;
            else {
                // A is unchecked before it leaves the list, so an entity dropped from the
                // selection never keeps a stale checked flag.
                this$0.selectedItems.get(0).setChecked(false);
                this$0.selectedItems.remove(0);
            }
        }

        this$0.selectedItems.add(item);
        item.setChecked(true);
        // A full refresh is used because two rows change at once: the old one loses its check and
        // the new one gains it.
        this$0.notifyDataSetChanged();
    } break;
         // Kind 1: sends an update for the captured board card through the screen's presenter.
         case 1:     { final AddBoardCardActivity this$0 = (AddBoardCardActivity) target;
        final BaseEntity $card = (BoardEntity) payload;
        int i = AddBoardCardActivity.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        BoardCardPresenter presenter = (BoardCardPresenter) this$0.getPresenter();
        // A null card throws here, before the loading indicator is shown, so a failure leaves no
        // spinner running.
        Intrinsics.checkNotNull($card);

        String cardId = $card.getId();

        Intrinsics.checkNotNullParameter(cardId, "cardId");

        BaseView baseView = presenter.view;
        BoardCardView view = (BoardCardView) baseView;
        // When the presenter has no view, the loading indicator is skipped but the request still
        // goes out.
        if (view != null) {
            view.showLoading();
        }
        JsonObject cardObj = new JsonObject();

        String value;
        SharedPreferences prefs = AppPreferences.preferences;
        // A missing preferences object or key yields an empty string, so the request is still sent
        // with an empty CentreId rather than failing. The same rule applies to UserId and Token
        // below.
        if (prefs == null || (value = prefs.getString("pref_centre_id", "")) == null) {
            value = "";
        }

        cardObj.addProperty("CentreId", value);
        prefs = AppPreferences.preferences;
        if (prefs == null || (value = prefs.getString("pref_user_id", "")) == null) {
            value = "";
        }

        cardObj.addProperty("UserId", value);
        prefs = AppPreferences.preferences;
        if (prefs == null || (value = prefs.getString("pref_user_tkn", "")) == null) {
            value = "";
        }

        cardObj.addProperty("Token", value);
        cardObj.addProperty("CardId", cardId);
        JsonObject details = new JsonObject();
        // The body sent is {"card": {CentreId, UserId, Token, CardId}}.
        details.add("card", cardObj);
        // The request runs on the io scheduler and results come back on the Android main thread.
        // Both the success and error callbacks receive the presenter and 0.
        new ApiClient().service.updateCard(details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BoardCardSuccessCallback(presenter, 0), new BoardCardErrorCallback(presenter, 0));
        } break;
         // Kind 2: forwards the tapped notice with its position. An unset listener throws at
         // checkNotNull instead of silently ignoring the tap.
         case 2:     { final NoticeAdapter this$0 = (NoticeAdapter) target;
        final NoticeAdapter.NoticeViewHolder this$1 = (NoticeAdapter.NoticeViewHolder) payload;
        int i = NoticeAdapter.NoticeViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullParameter(it, "view");
        ItemClickListener itemClickListener = this$0.listener;
        Intrinsics.checkNotNull(itemClickListener);
        itemClickListener.onItemClick(this$0.items.get((this$1.getAdapterPosition())), it, this$1.getAdapterPosition());
        } break;
         // Kind 3: removes the tapped row.
         case 3:     { final RemovableItemAdapter this$0 = (RemovableItemAdapter) target;
        final RemovableItemAdapter.RemovableItemViewHolder this$1 = (RemovableItemAdapter.RemovableItemViewHolder) payload;
        int i = RemovableItemAdapter.RemovableItemViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // The item is removed before notifyItemRemoved so the adapter's count already matches when
        // the removal animation runs.
        this$0.items.remove(this$1.getAdapterPosition());
        this$0.notifyItemRemoved(this$1.getAdapterPosition());
        } break;
         // Kind 4: forwards the tapped centre item and its position. The listener is required and
         // throws if unset.
         case 4:     { final CentreItemAdapter this$0 = (CentreItemAdapter) target;
        final CentreItemAdapter.CentreItemViewHolder this$1 = (CentreItemAdapter.CentreItemViewHolder) payload;
        int i = CentreItemAdapter.CentreItemViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ItemClickListener itemClickListener = this$0.listener;
        Intrinsics.checkNotNull(itemClickListener);
        Object item = this$0.items.get(this$1.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(it, "it");
        itemClickListener.onItemClick(item, it, this$1.getAdapterPosition());
        } break;
         // Kind 5: single-day selection on the casual booking screen. The button row is shown only
         // while a day is selected.
         case 5:     { final DayAvailabilityView $dayView = (DayAvailabilityView) target;
        final CasualBookingActivity this$0 = (CasualBookingActivity) payload;
        int i = CasualBookingActivity.classInitFlag;
        Intrinsics.checkNotNullParameter($dayView, "$dayView");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only an enabled day toggles. A disabled day keeps its state but still becomes
        // selectedDay below.
        if ((((LinearLayout) $dayView.findCachedView(ItemIds.item_day_avai_ll)).isEnabled())) {
            $dayView.setSelected(!(((LinearLayout) $dayView.findCachedView(ItemIds.item_day_avai_ll)).isSelected()));
        }
        DayAvailabilityView dayView = this$0.selectedDay;
        // Example: with Monday selected, tapping Tuesday selects Tuesday and clears Monday.
        // Tapping Monday again instead toggles Monday off.
        if (dayView != null && dayView != $dayView) {
            dayView.setSelected(false);
        }
        // selectedDay is always the last tapped day, whether or not it ended up selected.
        this$0.selectedDay = $dayView;
        LinearLayout buttonLayout = (LinearLayout) this$0.findCachedView(ItemIds.casual_booking_ll_button);
        dayView = this$0.selectedDay;
        Intrinsics.checkNotNull(dayView);
        int visibility;
        // 0 and 8 are View.VISIBLE and View.GONE, so the buttons disappear and take no layout
        // space when no day is selected.
        if (dayView.isSelected()) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        buttonLayout.setVisibility(visibility);
        } break;
         // Kind 6: submits a check-out with a comment. The target is the dialog's view, which
         // holds the comment field.
         case 6:     { final View $view = (View) target;
        final CentreCheckInActivity this$0 = (CentreCheckInActivity) payload;
        int $i = CentreCheckInActivity.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        CustomEditText commentField = (CustomEditText) $view.findViewById(ItemIds.dialog_centre_check_out_edt);
        Intrinsics.checkNotNullExpressionValue(commentField, "view.dialog_centre_check_out_edt");
        // The request is sent only when validateRequired accepts the field. Otherwise the user
        // gets the blank-comment message and nothing is sent.
        if (dialogHelper.validateRequired(commentField)) {
            CentreCheckInPresenter presenter = this$0.getPresenter();
            // String.valueOf turns a null text into the four letters null instead of throwing.
            String comment = String.valueOf((((CustomEditText) $view.findViewById(ItemIds.dialog_centre_check_out_edt))).getText());

            BaseView baseView = presenter.view;
            CentreCheckInView view = (CentreCheckInView) baseView;
            if (view != null) {
                view.showLoading();
            }

            String value;
            JsonObject staffObj = new JsonObject();

            SharedPreferences prefs = AppPreferences.preferences;
            if (prefs == null || (value = prefs.getString("pref_user_id", "")) == null) {
                value = "";
            }

            // Here the user id goes under the key Id, whereas the card request above uses UserId.
            // Missing preference values again become empty strings.
            staffObj.addProperty("Id", value);
            prefs = AppPreferences.preferences;
            if (prefs == null || (value = prefs.getString("pref_user_tkn", "")) == null) {
                value = "";
            }

            staffObj.addProperty("Token", value);
            prefs = AppPreferences.preferences;
            if (prefs == null || (value = prefs.getString("pref_centre_id", "")) == null) {
                value = "";
            }

            staffObj.addProperty("CentreId", value);
            staffObj.addProperty("Comments", comment);
            JsonObject details = new JsonObject();
            // The body sent is {"staff": {Id, Token, CentreId, Comments}}.
            details.add("staff", staffObj);
            // This request uses enqueue with a CentreCheckInCallback rather than the Rx chain that
            // kind 1 uses. The result is handled by that callback.
            new ApiClient().service.checkOut(details)
                    .enqueue(new CentreCheckInCallback(presenter));
        } else {
            // getString resolves the message in the activity's current locale before showing it.
            String msg = this$0.getString(R.string.you_cannot_submit_a_blank_comment);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.you_c…t_submit_a_blank_comment)");
            this$0.showMessage(msg);
        }
        } break;
         // Kind 7: forwards the tapped menu item. The third argument is always 0 here, not the row
         // position.
         case 7:     { final ListItemAdapter this$0 = (ListItemAdapter) target;
        final ListItemAdapter.ListItemViewHolder this$1 = (ListItemAdapter.ListItemViewHolder) payload;
        int i = ListItemAdapter.ListItemViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ItemClickListener itemClickListener = this$0.listener;
        Intrinsics.checkNotNull(itemClickListener);
        Object item = this$0.items.get(this$1.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(it, "it");
        itemClickListener.onItemClick(item, it, 0);
        } break;
         // Kind 8: opens a full-screen preview of the tapped user's photo.
         case 8:     { final UserPhotoAdapter this$0 = (UserPhotoAdapter) target;
        final UserPhotoAdapter.UserPhotoViewHolder this$1 = (UserPhotoAdapter.UserPhotoViewHolder) payload;
        int i = UserPhotoAdapter.UserPhotoViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Object user = this$0.items.get(this$1.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(user, "adapterItems[adapterPosition]");

        UserEntity item = (UserEntity) user;

        Context context = this$0.getContext();
        String photoId = item.getPhotoId();
        // A user without a photo id throws here, so no preview activity is started for it.
        Intrinsics.checkNotNull(photoId);
        Intent intent = new Intent(context, PreviewActivity.class);
        // The extras describe a remote (non-local) media id at post index 0 for PreviewActivity to
        // read.
        intent.putExtra("intent_preview_media", photoId);
        intent.putExtra("intent_preview_is_local", false);
        intent.putExtra("intent_preview_media_post", 0);
        // The activity is started from the adapter's context. Nothing is returned to this list.
        context.startActivity(intent);
        } break;
         // Kind 9: toggles a report entry as the single checked entry. The roles are reversed
         // here: target is the holder and payload the adapter.
         case 9:     { final ReportAdapter.ReportViewHolder this$0 = (ReportAdapter.ReportViewHolder) target;
        final ReportAdapter this$1 = (ReportAdapter) payload;
        int i = ReportAdapter.ReportViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // A holder that is not bound to a row reports position -1 (RecyclerView.NO_POSITION). The
        // guard drops such taps instead of indexing items with -1.
        if (this$0.getAdapterPosition() >= 0) {
            Object item = this$1.items.get(this$0.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "adapterItems[adapterPosition]");
            ReportEntity entity = (ReportEntity) item;

            // once signed in, the entry can only be picked while attending and not yet signed out
            String signIn = entity.getSignatureIn();
            // Example: an entry signed in but not attending is ignored. One signed in, attending
            // and not yet signed out can toggle. One with no sign-in signature always can.
            if (signIn != null && signIn.length() != 0) {
                if (!entity.isAttending()) return;

                String signOut = entity.getSignatureOut();
                if (signOut != null && signOut.length() != 0) return;
            }

            // Tapping a checked entry just unchecks it. Other entries are untouched.
            if (entity.isChecked()) {
                entity.setChecked(false);
            } else {
                entity.setChecked(true);

                // When a different entry is checked, the previous one is unchecked, so at most one
                // entry shows as checked.
                BaseEntity selected = this$1.selectedEntity;
                if (selected != null && selected != entity) {
                    selected.setChecked(false);
                }
                // selectedEntity is not cleared when its entry is unchecked by tapping it again.
                // It is only replaced on the next check.
                this$1.selectedEntity = entity;
            }
            this$1.notifyDataSetChanged();
        }
        } break;
         // Kind 10: forwards the SettingEntity captured at construction rather than looking one up
         // by position, so the tap always reports that setting with position 0.
         case 10:     { final SettingsAdapter this$0 = (SettingsAdapter) target;
        final au.com.dortelio.entity.SettingEntity $doc = (SettingEntity) payload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($doc, "$doc");
        Intrinsics.checkNotNullParameter(it, "view");
        this$0.listener.onItemClick($doc, it, 0);
        } break;
         // Kind 11: removes a gallery item and keeps a blank entry available for adding more. The
         // roles are reversed: target is the holder and payload the adapter.
         case 11:     { final MediaGalleryAdapter.MediaGalleryViewHolder this$0 = (MediaGalleryAdapter.MediaGalleryViewHolder) target;
        final MediaGalleryAdapter this$1 = (MediaGalleryAdapter) payload;
        int i = MediaGalleryAdapter.MediaGalleryViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        if (this$0.getAdapterPosition() >= 0) {
            Object item = this$1.items.get(this$0.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "adapterItems[adapterPosition]");

            MediaEntity media = (MediaEntity) item;

            // remove(Object) drops the first element equal to media, looked up by the holder's
            // position just above.
            this$1.items.remove(media);
            this$1.notifyItemInserted(this$1.getItemCount());

            // keep an empty slot for adding media while below the gallery limit
            SharedPreferences prefs = AppPreferences.preferences;
            // The limit is 20 when the PREF_CONFIG_FEATURE_GALLERY_20 flag is set and 10
            // otherwise. Example: with the flag off and 10 items, one removal leaves 9, which is
            // below 10, so an empty MediaEntity is appended.
            if (this$1.items.size() < ((prefs != null && prefs.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false)) ? 20 : 10)) {
                this$1.items.add(new MediaEntity());
            }
            // The full refresh covers both the removed row and any appended blank row.
            this$1.notifyDataSetChanged();
        }
        } break;
         // Kind 12: opens the shared date-time picker for the captured field on the form details
         // screen.
         case 12:     { final FormDetailsActivity this$0 = (FormDetailsActivity) target;
        final CustomEditText $editText = (CustomEditText) payload;
        int $i = FormDetailsActivity.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($editText, "$editText");

        // The picker is bound to $editText, so the chosen value goes to that field rather than to
        // whichever view was clicked.
        DialogHelper.INSTANCE.showDateTimePicker(
                this$0, $editText, null, null,
                true, false, false,
                null
        );
        } break;
         // Kind 13: forwards the tapped reminder. The listener is required, and the position
         // argument is always 0.
         case 13:     { final ReminderAdapter this$0 = (ReminderAdapter) target;
        final ReminderAdapter.ReminderViewHolder this$1 = (ReminderAdapter.ReminderViewHolder) payload;
        int i = ReminderAdapter.ReminderViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ItemClickListener itemClickListener = this$0.listener;
        Intrinsics.checkNotNull(itemClickListener);
        Object item = this$0.items.get(this$1.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(it, "it");
        itemClickListener.onItemClick(item, it, 0);
        } break;
         // Kind 14: reports the captured room to the picker's listener. An unset listener simply
         // ignores the tap.
         case 14:     { final RoomPicker this$0 = (RoomPicker) target;
        final RoomEntity $this_apply = (RoomEntity) payload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        RoomPicker.RoomSelectListener roomSelectListener = this$0.listener;
        if (roomSelectListener != null) {
            roomSelectListener.onRoomSelected($this_apply);
        }
        } break;
         // Kind 15: forwards the tapped attendance row and its position, only when a listener is
         // set.
         case 15:     { final AttendanceAdapter this$0 = (AttendanceAdapter) target;
        final AttendanceAdapter.AttendanceViewHolder this$1 = (AttendanceAdapter.AttendanceViewHolder) payload;
        int i = AttendanceAdapter.AttendanceViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            Object item = this$0.items.get(this$1.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(it, "it");
            itemClickListener.onItemClick(item, it, this$1.getAdapterPosition());
        }
        } break;
         // Kind 16: forwards the tapped library entry with position 0, only when a listener is
         // set.
         case 16:     { final LibraryAdapter this$0 = (LibraryAdapter) target;
        final LibraryAdapter.LibraryHolder this$1 = (LibraryAdapter.LibraryHolder) payload;
        int i = LibraryAdapter.LibraryHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // The entry is looked up and cast before the listener check, so a wrong item type throws
        // even when nobody listens.
        Object item = this$0.items.get(this$1.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "adapterItems[adapterPosition]");
        LibraryEntity entry = (LibraryEntity) item;

        ItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            itemClickListener.onItemClick(entry, it, 0);
        }
        } break;
         // Kind 17: removes one administration row from the medication form, then shows the add
         // button on the row that is now last. It needs at least one row to remain, since
         // getChildAt(-1) returns null.
         case 17:     { final MedicationFormActivity this$0 = (MedicationFormActivity) target;
        final View $childView = (View) payload;
        int i = MedicationFormActivity.classInitFlag;
        // $childView is not checked. removeView is given the exact row captured when this listener
        // was made.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((LinearLayout) this$0.findCachedView(ItemIds.medication_ll_admin)).removeView($childView);
        // show the add button on the row that is now last
        ((CustomTextView) (((LinearLayout) this$0.findCachedView(ItemIds.medication_ll_admin))
                .getChildAt(((LinearLayout) this$0.findCachedView(ItemIds.medication_ll_admin)).getChildCount() - 1))
                .findViewById(ItemIds.medication_btn_add)).setVisibility(View.VISIBLE);
        } break;
         // Kind 18: forwards the tapped diary row and its position when it is bound and a listener
         // is set. Target is the holder and payload the adapter.
         case 18:     { final DiaryAdapter.DiaryViewHolder this$0 = (DiaryAdapter.DiaryViewHolder) target;
        final DiaryAdapter this$1 = (DiaryAdapter) payload;
        int i = DiaryAdapter.DiaryViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // The -1 guard comes first, so an unbound holder never reaches items.get.
        if (this$0.getAdapterPosition() >= 0) {
            ItemClickListener itemClickListener = this$1.listener;
            if (itemClickListener != null) {
                Object item = this$1.items.get(this$0.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(it, "it");
                itemClickListener.onItemClick(item, it, this$0.getAdapterPosition());
            }
        }
        } break;
         // Kind 19: forwards the tapped observation with position 0, only when a listener is set.
         case 19:     { final ObservationAdapter this$0 = (ObservationAdapter) target;
        final ObservationAdapter.ObservationViewHolder this$1 = (ObservationAdapter.ObservationViewHolder) payload;
        int i = ObservationAdapter.ObservationViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            Object item = this$0.items.get(this$1.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(it, "it");
            itemClickListener.onItemClick(item, it, 0);
        }
        } break;
         // Kind 20: forwards the tapped photo and its position, only when a listener is set.
         case 20:     { final PhotoGridAdapter this$0 = (PhotoGridAdapter) target;
        final PhotoGridAdapter.PhotoGridViewHolder this$1 = (PhotoGridAdapter.PhotoGridViewHolder) payload;
        int i = PhotoGridAdapter.PhotoGridViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            Object item = this$0.items.get(this$1.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(it, "it");
            itemClickListener.onItemClick(item, it, this$1.getAdapterPosition());
        }
        } break;
         // Kind 21: the target is the previewed media and the payload the preview screen that
         // returns it.
         case 21:     { final MediaEntity $preview = (MediaEntity) target;
        final PreviewActivity this$0 = (PreviewActivity) payload;
        int i = PreviewActivity.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The chosen media is returned as a one-element list under "intent_injury_media", and the
        // activity closes straight after setting the result.
        ArrayList mediaList = new ArrayList<>();
        mediaList.add($preview);
        Intent intent = new Intent();
        intent.putExtra("intent_injury_media", mediaList);
        // RESULT_OK together with the extra lets the calling screen read the media from
        // onActivityResult.
        this$0.setResult(Activity.RESULT_OK, intent);
        this$0.finish();
        } break;
         // Kind 22: forwards the tapped checklist item and its position. An unset listener throws.
         case 22:     { final ChecklistAdapter this$0 = (ChecklistAdapter) target;
        final ChecklistAdapter.ChecklistViewHolder this$1 = (ChecklistAdapter.ChecklistViewHolder) payload;
        int i = ChecklistAdapter.ChecklistViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        ItemClickListener itemClickListener = this$0.listener;
        Intrinsics.checkNotNull(itemClickListener);
        Object item = this$0.items.get(this$1.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(it, "it");
        itemClickListener.onItemClick(item, it, this$1.getAdapterPosition());
        } break;
         // Kind 23: forwards the tapped incident report with position 0. Target is the holder and
         // payload the adapter, and unbound holders are skipped.
         case 23:     { final IncidentAdapter.IncidentViewHolder this$0 = (IncidentAdapter.IncidentViewHolder) target;
        final IncidentAdapter this$1 = (IncidentAdapter) payload;
        int i = IncidentAdapter.IncidentViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        if (this$0.getAdapterPosition() >= 0) {
            Object item = this$1.items.get(this$0.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "adapterItems[adapterPosition]");
            // The cast to ReportEntity runs before the listener check, so the item must have that
            // type even with no listener.
            ReportEntity report = (ReportEntity) item;

            ItemClickListener itemClickListener = this$1.listener;
            if (itemClickListener != null) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                itemClickListener.onItemClick(report, it, 0);
            }
        }
        } break;
         // Kind 24: forwards the tapped contact. It uses the absolute adapter position both for
         // the lookup and for the reported position, unlike the other branches.
         case 24:     { final ContactAdapter this$0 = (ContactAdapter) target;
        final ContactAdapter.ContactViewHolder this$1 = (ContactAdapter.ContactViewHolder) payload;
        int i = ContactAdapter.ContactViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Object item = this$0.items.get(this$1.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "adapterItems[absoluteAdapterPosition]");
        UserEntity contact = (UserEntity) item;

        ItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            Intrinsics.checkNotNull(it);
            itemClickListener.onItemClick(contact, it, this$1.getAbsoluteAdapterPosition());
        }
        } break;
         // Kind 25: forwards the tapped guardian and its position, only when a listener is set.
         case 25:     { final GuardianAdapter this$0 = (GuardianAdapter) target;
        final GuardianAdapter.GuardianViewHolder this$1 = (GuardianAdapter.GuardianViewHolder) payload;
        int i = GuardianAdapter.GuardianViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullParameter(it, "view");
        ItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this$0.items.get(this$1.getAdapterPosition()), it, this$1.getAdapterPosition());
        }
        } break;
         // Kind 26: forwards a diary entry only while the adapter is clickable and the entry's
         // task is not completed.
         case 26:     { final DiaryEntryAdapter this$0 = (DiaryEntryAdapter) target;
        final DiaryEntryAdapter.DiaryEntryViewHolder this$1 = (DiaryEntryAdapter.DiaryEntryViewHolder) payload;
        int i = DiaryEntryAdapter.DiaryEntryViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        DiaryEntity entry = this$0.items.get(this$1.getAdapterPosition());

        // Example: with clickable true, a completed entry is ignored and an open one is forwarded.
        // With clickable false, every tap is ignored.
        if (this$0.clickable && !entry.isTaskCompleted()) {
            ItemClickListener itemClickListener = this$0.listener;
            if (itemClickListener != null) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                itemClickListener.onItemClick(entry, it, this$1.getAdapterPosition());
            }
        }
        } break;
         // Kind 27: shows the captured staff list under the apologies title. The list is the one
         // given at construction, not reloaded on click.
         case 27:     { final StaffMeetingDetailsActivity this$0 = (StaffMeetingDetailsActivity) target;
        final ArrayList $staffs = (ArrayList) payload;
        int i = StaffMeetingDetailsActivity.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($staffs, "$staffs");
        this$0.showStaffList($staffs, R.string.apologies);
        } break;
         // Kind 28: opens the main screen with the timeline filtered to this user, using the
         // user's id as the filter and the user's name as the title.
         case 28:     { final UserProfileView this$0 = (UserProfileView) target;
        final UserEntity $user = (UserEntity) payload;
        int i = UserProfileView.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0.getContext(), MainActivity.class);
            intent.putExtra("intent_timeline_filter", $user.getId());
            intent.putExtra("intent_timeline_title", $user.getName());
            // The start goes through the view's own startActivityWithIntent rather than a context,
            // so that method decides how the activity is launched.
            this$0.startActivityWithIntent(intent);
            } break;
         // Kind 29, from the SelectableAdapter constructor, lands here, as would any kind without
         // a case. It forwards the tapped item and its position only when a listener is set.
         default:     { final SelectableAdapter this$0 = (SelectableAdapter) target;
        final SelectableAdapter.SelectableViewHolder this$1 = (SelectableAdapter.SelectableViewHolder) payload;
        int i = SelectableAdapter.SelectableViewHolder.classInitFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullParameter(it, "view");
        ItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this$0.items.get(this$1.getAdapterPosition()), it, this$1.getAdapterPosition() );
        }
        }
      }
   }

   /**
    * Each constructor fixes kind to match its argument types. The argument order mirrors how the
    * branch reads target and payload, which is holder-first for this incident kind.
    */
   public ClickDispatcher3(IncidentAdapter.IncidentViewHolder target, IncidentAdapter payload) {
      this.kind = 23;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The view passed here must contain dialog_centre_check_out_edt, because branch 6 looks the
    * comment field up inside it.
    */
   public ClickDispatcher3(View target, CentreCheckInActivity payload) {
      this.kind = 6;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(MediaEntity target, PreviewActivity payload) {
      this.kind = 21;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The card may be passed as null at construction. Branch 1 then throws at click time rather
    * than here.
    */
   public ClickDispatcher3(AddBoardCardActivity target, BoardEntity payload) {
      this.kind = 1;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(FormDetailsActivity target, CustomEditText payload) {
      this.kind = 12;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The row view passed here must be a child of medication_ll_admin for removeView in branch 17
    * to remove it.
    */
   public ClickDispatcher3(MedicationFormActivity target, View payload) {
      this.kind = 17;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(StaffMeetingDetailsActivity target, ArrayList payload) {
      this.kind = 27;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The day view is the target so that branch 5 toggles the tapped day itself and records it on
    * the booking activity.
    */
   public ClickDispatcher3(DayAvailabilityView target, CasualBookingActivity payload) {
      this.kind = 5;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(DiaryAdapter.DiaryViewHolder target, DiaryAdapter payload) {
      this.kind = 18;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(ContactAdapter target, ContactAdapter.ContactViewHolder payload) {
      this.kind = 24;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(ReminderAdapter target, ReminderAdapter.ReminderViewHolder payload) {
      this.kind = 13;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The holder comes first here, matching branch 9, which uses it for the position and the
    * adapter for items and selectedEntity.
    */
   public ClickDispatcher3(ReportAdapter.ReportViewHolder target, ReportAdapter payload) {
      this.kind = 9;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(RoomPicker target, RoomEntity payload) {
      this.kind = 14;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(UserAdapter target, UserAdapter.UserViewHolder payload) {
      this.kind = 0;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(ObservationAdapter target, ObservationAdapter.ObservationViewHolder payload) {
      this.kind = 19;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(AttendanceAdapter target, AttendanceAdapter.AttendanceViewHolder payload) {
      this.kind = 15;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(PhotoGridAdapter target, PhotoGridAdapter.PhotoGridViewHolder payload) {
      this.kind = 20;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(NoticeAdapter target, NoticeAdapter.NoticeViewHolder payload) {
      this.kind = 2;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(SettingsAdapter target, SettingEntity payload) {
      this.kind = 10;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(LibraryAdapter target, LibraryAdapter.LibraryHolder payload) {
      this.kind = 16;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(GuardianAdapter target, GuardianAdapter.GuardianViewHolder payload) {
      this.kind = 25;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(RemovableItemAdapter target, RemovableItemAdapter.RemovableItemViewHolder payload) {
      this.kind = 3;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(CentreItemAdapter target, CentreItemAdapter.CentreItemViewHolder payload) {
      this.kind = 4;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The holder comes first here, matching branch 11, which reads the position from it and edits
    * the adapter's items.
    */
   public ClickDispatcher3(MediaGalleryAdapter.MediaGalleryViewHolder target, MediaGalleryAdapter payload) {
      this.kind = 11;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(ChecklistAdapter target, ChecklistAdapter.ChecklistViewHolder payload) {
      this.kind = 22;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(DiaryEntryAdapter target, DiaryEntryAdapter.DiaryEntryViewHolder payload) {
      this.kind = 26;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(UserProfileView target, UserEntity payload) {
      this.kind = 28;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(ListItemAdapter target, ListItemAdapter.ListItemViewHolder payload) {
      this.kind = 7;
      this.target = target;
      this.payload = payload;
   }

   public ClickDispatcher3(UserPhotoAdapter target, UserPhotoAdapter.UserPhotoViewHolder payload) {
      this.kind = 8;
      this.target = target;
      this.payload = payload;
   }

   /**
    * This is the only constructor writing 29. The switch has no case for it, so its clicks run the
    * default branch.
    */
   public ClickDispatcher3(SelectableAdapter target, SelectableAdapter.SelectableViewHolder payload) {
      this.kind = 29;
      this.target = target;
      this.payload = payload;
   }

}
