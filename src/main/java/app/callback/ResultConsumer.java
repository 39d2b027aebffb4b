/*
 * Routes asynchronous results and errors to the presenter or activity that each instance was built
 * for. Each constructor stores a target together with a kind code. accept switches on that code,
 * casts the target and the incoming value to the types that case expects, and updates the target's
 * view. Error cases mostly just reset the UI, list cases show items, and entity cases turn the
 * entity's result string into a true or false flag. apply is separate: it treats the target as a
 * Context and wraps a MediaLoader for the given MediaEntity in a SingleFromCallable.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import booking.BookingPresenter;
import booking.BookingView;
import check.CheckPresenter;
import check.CheckView;
import app.checklist.ChecklistAdapter;
import checklist.ChecklistPresenter;
import checklist.ChecklistView;
import child.ChildPresenter;
import kotlin.jvm.internal.TypeIntrinsics;
import com.google.gson.JsonArray;
import dialog.DialogPresenter;
import dialog.DialogView;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import hazardlog.HazardLogPresenter;
import hazardlog.HazardLogView;
import kotlin.jvm.internal.Intrinsics;
import invite.InvitePresenter;
import invite.InviteView;
import library.AddLibraryItemPresenter;
import library.AddLibraryItemView;
import library.LibraryDetailsPresenter;
import library.LibraryDetailsView;
import listener.ResultListener;
import listing.ListPresenter;
import listing.ListView;
import media.MediaLoader;
import menu.MenuPresenter;
import app.message.MessagePresenter;
import message.MessageView;
import notice.NoticePresenter;
import notice.NoticeView;
import observation.ObservationPresenter;
import observation.ObservationView;
import parent.ParentPresenter;
import parent.ParentView;
import photo.PhotoPresenter;
import photo.PhotoView;
import picker.Picker;
import prefs.AppPreferences;
import profile.ProfilePresenter;
import profile.ProfileView;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import reference.ReferencePresenter;
import reference.ReferenceView;
import reply.ReplyPresenter;
import reply.ReplyView;
import app.signin.ReportPresenter;
import app.signin.ReportView;
import ids.ItemIds;
import routine.RoutinePresenter;
import routine.RoutineView;
import setting.SettingPresenter;
import setting.SettingView;
import settings.SettingsPresenter;
import settings.SettingsView;
import sign.SignPresenter;
import sign.SignView;
import signout.SignOutPresenter;
import signout.SignOutView;
import kotlin.text.StringsKt;
import timeline.TimelinePresenter;
import timeline.TimelineView;
import upload.UploadPresenter;
import upload.UploadView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Constructor overloading picks the kind from the argument's static type: new
 * ResultConsumer(bookingPresenter) stores kind 3. The target and the code therefore always arrive
 * together.
 */
public final class ResultConsumer implements ResultListener, Function, Consumer, Picker.Callback {
    // Selects which callback body runs for the wrapped target.
    public final int kind;
    /**
     * The presenter, activity or Context acted on; its runtime type matches the cast in the case
     * chosen by kind because each constructor sets both fields at once.
     */
    public final Object target;

    @Override
    public void accept(Object next) {
        // Shared success flag: it starts false, and a case sets it true only when its own test
        // passes, so an unexpected result string reports failure.
        boolean result = false;
        switch (this.kind) {
            // Error path: the dialog is cleared with an empty list, then its loading indicator is
            // hidden.
            case 1: {
                DialogPresenter dialogPresenter = (DialogPresenter) this.target;
                Throwable error = (Throwable) next;
                // Throws if the stored target is null, before any view access; most cases open
                // with this same guard.
                Intrinsics.checkNotNullParameter(dialogPresenter, "this$0");
                DialogView dialogView = (DialogView) dialogPresenter.view;
                if (dialogView != null) {
                    dialogView.showItems(new ArrayList<>(), null);
                }
                DialogView loadingView = (DialogView) dialogPresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                    return;
                }
                return;
            }
            // Success path for a plain list: the list is shown before loading is hidden.
            case 2: {
                ListPresenter listPresenter = (ListPresenter) this.target;
                List items = (List) next;
                Intrinsics.checkNotNullParameter(listPresenter, "this$0");
                ListView listView = (ListView) listPresenter.view;
                if (listView != null) {
                    // A null list throws here, so showList never receives null.
                    Intrinsics.checkNotNullExpressionValue(items, "it");
                    listView.showList(items);
                }
                ListView loadingView = (ListView) listPresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                    return;
                }
                return;
            }
            // Copies each user's child value into its name before the bookings are shown.
            case 3: {
                BookingPresenter bookingPresenter = (BookingPresenter) this.target;
                List items = (List) next;
                Intrinsics.checkNotNullParameter(bookingPresenter, "this$0");
                // Each UserEntity is mutated in place, so the list passed to showBookings already
                // carries the replaced names; a null list throws at this loop.
                for (UserEntity userEntity : (List<UserEntity>) items) {
                    userEntity.setName(userEntity.getChild());
                }
                BookingView bookingView = (BookingView) bookingPresenter.view;
                if (bookingView != null) {
                    bookingView.showBookings(items);
                    return;
                }
                return;
            }
            // Error path: only the sign view's loading indicator is hidden.
            case 4: {
                SignPresenter signPresenter = (SignPresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(signPresenter, "this$0");
                SignView signView = (SignView) signPresenter.view;
                if (signView != null) {
                    signView.hideLoading();
                    return;
                }
                return;
            }
            // Upload reply: the entity's result string becomes the success flag.
            case 5: {
                UploadPresenter uploadPresenter = (UploadPresenter) this.target;
                BaseEntity baseEntity = (BaseEntity) next;
                Intrinsics.checkNotNullParameter(uploadPresenter, "this$0");
                UploadView uploadView = (UploadView) uploadPresenter.view;
                if (uploadView != null) {
                    // Only an exact match counts, so "document_added" gives true and "added" gives
                    // false. A null entity throws here, but only when a view is present.
                    if (Intrinsics.areEqual(baseEntity.getResult(), "document_added")) {
                        result = true;
                    }
                    uploadView.onDocumentAdded(result);
                    return;
                }
                return;
            }
            // Error path: the check view's loading indicator is hidden.
            case 7: {
                CheckPresenter checkPresenter = (CheckPresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(checkPresenter, "this$0");
                CheckView checkView = (CheckView) checkPresenter.view;
                if (checkView != null) {
                    checkView.hideLoading();
                    return;
                }
                return;
            }
            // Shows a single setting taken from a result list.
            case 8: {
                SettingPresenter settingPresenter = (SettingPresenter) this.target;
                List items = (List) next;
                Intrinsics.checkNotNullParameter(settingPresenter, "this$0");
                // result here means the list is non-null and has entries. A list of three settings
                // shows only index 0; an empty or null list leaves the view untouched.
                if (!(items == null || items.isEmpty())) {
                    result = true;
                }
                if (result) {
                    SettingView settingView = (SettingView) settingPresenter.view;
                    if (settingView != null) {
                        settingView.showSetting((SettingEntity) items.get(0));
                        return;
                    }
                    return;
                }
                return;
            }
            // Error path: the settings view's loading indicator is hidden.
            case 9: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                SettingsView settingsView = (SettingsView) settingsPresenter.view;
                if (settingsView != null) {
                    settingsView.hideLoading();
                    return;
                }
                return;
            }
            // Loading is hidden before the reports are shown, the reverse of the plain-list case.
            // A null list therefore throws only after the indicator is already gone.
            case 10: {
                ReportPresenter reportPresenter = (ReportPresenter) this.target;
                List items = (List) next;
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                ReportView loadingView = (ReportView) reportPresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                ReportView reportView = (ReportView) reportPresenter.view;
                if (reportView != null) {
                    Intrinsics.checkNotNullExpressionValue(items, "it");
                    reportView.showReports(items);
                    return;
                }
                return;
            }
            // Error path: showPhotos receives null rather than an empty list.
            case 11: {
                PhotoPresenter photoPresenter = (PhotoPresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(photoPresenter, "this$0");
                PhotoView photoView = (PhotoView) photoPresenter.view;
                if (photoView != null) {
                    photoView.showPhotos(null);
                    return;
                }
                return;
            }
            // Reply post: the flag is true only when the result is exactly "added".
            case 12: {
                ReplyPresenter replyPresenter = (ReplyPresenter) this.target;
                BaseEntity baseEntity = (BaseEntity) next;
                Intrinsics.checkNotNullParameter(replyPresenter, "this$0");
                ReplyView replyView = (ReplyView) replyPresenter.view;
                if (replyView != null) {
                    if (Intrinsics.areEqual(baseEntity.getResult(), "added")) {
                        result = true;
                    }
                    replyView.onAdded(result);
                    return;
                }
                return;
            }
            // Error path: the hazard log view's loading indicator is hidden.
            case 13: {
                HazardLogPresenter hazardLogPresenter = (HazardLogPresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(hazardLogPresenter, "this$0");
                HazardLogView hazardLogView = (HazardLogView) hazardLogPresenter.view;
                if (hazardLogView != null) {
                    hazardLogView.hideLoading();
                    return;
                }
                return;
            }
            // Error path: the notice view's loading indicator is hidden.
            case 14: {
                NoticePresenter noticePresenter = (NoticePresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(noticePresenter, "this$0");
                NoticeView noticeView = (NoticeView) noticePresenter.view;
                if (noticeView != null) {
                    noticeView.hideLoading();
                    return;
                }
                return;
            }
            // The incoming value is ignored; the view field is used with its declared type and no
            // local copy, and loading is hidden if a view is present.
            case 15: {
                ChildPresenter childPresenter = (ChildPresenter) this.target;
                Intrinsics.checkNotNullParameter(childPresenter, "this$0");
                if (childPresenter.view != null) {
                    childPresenter.view.hideLoading();
                }
                return;
            }
            // Loading is hidden first, then the flag is true only when the result equals
            // "invite_sent".
            case 16: {
                InvitePresenter invitePresenter = (InvitePresenter) this.target;
                BaseEntity baseEntity = (BaseEntity) next;
                Intrinsics.checkNotNullParameter(invitePresenter, "this$0");
                InviteView loadingView = (InviteView) invitePresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                InviteView inviteView = (InviteView) invitePresenter.view;
                if (inviteView != null) {
                    if (Intrinsics.areEqual(baseEntity.getResult(), "invite_sent")) {
                        result = true;
                    }
                    inviteView.onInviteSent(result);
                    return;
                }
                return;
            }
            // The activity is the target itself, so there is no view null check; the list goes to
            // showOutcomes with false as its second argument.
            case 17: {
                LearningOutcomeActivity learningOutcomeActivity = (LearningOutcomeActivity) this.target;
                List items = (List) next;
                Intrinsics.checkNotNullParameter(learningOutcomeActivity, "this$0");
                int stable = LearningOutcomeActivity.STABLE;
                learningOutcomeActivity.showOutcomes(items, false);
                return;
            }
            // Loading is hidden first, then the flag is true only when the result equals "added".
            case 18: {
                AddLibraryItemPresenter addLibraryItemPresenter = (AddLibraryItemPresenter) this.target;
                BaseEntity baseEntity = (BaseEntity) next;
                Intrinsics.checkNotNullParameter(addLibraryItemPresenter, "this$0");
                AddLibraryItemView loadingView = (AddLibraryItemView) addLibraryItemPresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                AddLibraryItemView addLibraryItemView = (AddLibraryItemView) addLibraryItemPresenter.view;
                if (addLibraryItemView != null) {
                    if (Intrinsics.areEqual(baseEntity.getResult(), "added")) {
                        result = true;
                    }
                    addLibraryItemView.onAdded(result);
                    return;
                }
                return;
            }
            // Error path: the observation view's loading indicator is hidden.
            case 19: {
                ObservationPresenter observationPresenter = (ObservationPresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(observationPresenter, "this$0");
                ObservationView observationView = (ObservationView) observationPresenter.view;
                if (observationView != null) {
                    observationView.hideLoading();
                    return;
                }
                return;
            }
            // The parent list may lose one entry before it is shown; showParents and hideLoading
            // run for any list, null or empty included.
            case 20: {
                ParentPresenter parentPresenter = (ParentPresenter) this.target;
                List list = (List) next;
                Intrinsics.checkNotNullParameter(parentPresenter, "this$0");
                if (!(list == null || list.isEmpty())) {
                    result = true;
                }
                if (result) {
                    // Parents and users without a known type do not get the "Staff Only" entry.
                    int index = 0;
                    // index is the position of the element just returned by next(). nextIndex is
                    // taken first, so the increment at the bottom is skipped only by break. For
                    // ["All", "Staff Only", "Room"] with user type "parent", index 1 is removed
                    // and ["All", "Room"] remains.
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        if (Intrinsics.areEqual((String) iterator.next(), "Staff Only")) {
                            SharedPreferences sharedPreferences = AppPreferences.preferences;
                            String userType;
                            // A missing preferences object and a null stored value both fall back
                            // to the empty string, which counts as an unknown type below.
                            if (sharedPreferences == null || (userType = sharedPreferences.getString("pref_user_type", "")) == null) {
                                userType = "";
                            }
                            // The comparison ignores case, so "Parent" or "PARENT" also matches.
                            // Any other non-empty type keeps the entry, and the loop goes on to
                            // the end.
                            if (userType.length() == 0 || StringsKt.equals(userType, "parent", true)) {
                                // Removal goes through the list by position while the iterator is
                                // open. Continuing to iterate after that would fail on standard
                                // lists with ConcurrentModificationException, so break ends the
                                // loop and only the first match is removed.
                                TypeIntrinsics.asMutableList(list).remove(index);
                                break;
                            }
                        }
                        index = nextIndex;
                    }
                }
                ParentView parentView = (ParentView) parentPresenter.view;
                if (parentView != null) {
                    parentView.showParents(list);
                }
                ParentView loadingView = (ParentView) parentPresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                    return;
                }
                return;
            }
            // The reference list is shown as received, with no null or empty check.
            case 21: {
                ReferencePresenter referencePresenter = (ReferencePresenter) this.target;
                List items = (List) next;
                Intrinsics.checkNotNullParameter(referencePresenter, "this$0");
                ReferenceView referenceView = (ReferenceView) referencePresenter.view;
                if (referenceView != null) {
                    referenceView.showReferences(items);
                    return;
                }
                return;
            }
            // Loading is hidden first. The flag is true only when the result equals "updated", and
            // the message argument is always an empty string.
            case 22: {
                ProfilePresenter profilePresenter = (ProfilePresenter) this.target;
                BaseEntity baseEntity = (BaseEntity) next;
                Intrinsics.checkNotNullParameter(profilePresenter, "this$0");
                ProfileView loadingView = (ProfileView) profilePresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                ProfileView profileView = (ProfileView) profilePresenter.view;
                if (profileView != null) {
                    if (Intrinsics.areEqual(baseEntity.getResult(), "updated")) {
                        result = true;
                    }
                    profileView.onUpdated(result, "");
                    return;
                }
                return;
            }
            // Error path: the timeline view's loading indicator is hidden.
            case 23: {
                TimelinePresenter timelinePresenter = (TimelinePresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(timelinePresenter, "this$0");
                TimelineView timelineView = (TimelineView) timelinePresenter.view;
                if (timelineView != null) {
                    timelineView.hideLoading();
                    return;
                }
                return;
            }
            // Error path: the sign-out view's loading indicator is hidden.
            case 24: {
                SignOutPresenter signOutPresenter = (SignOutPresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(signOutPresenter, "this$0");
                SignOutView signOutView = (SignOutView) signOutPresenter.view;
                if (signOutView != null) {
                    signOutView.hideLoading();
                    return;
                }
                return;
            }
            // The activity builds a new ChecklistAdapter from the list on every call and replaces
            // the adapter already on the swipe list.
            case 25: {
                ProgramDetailActivity programDetailActivity = (ProgramDetailActivity) this.target;
                List items = (List) next;
                int stable = ProgramDetailActivity.STABLE;
                Intrinsics.checkNotNullParameter(programDetailActivity, "this$0");
                // Both intent extras default to false when the launching intent did not supply
                // them.
                boolean showCheck = programDetailActivity.getIntent().getBooleanExtra("intent_program_show_check", false);
                boolean fromPublicMode = programDetailActivity.getIntent().getBooleanExtra("intent_program_from_public_mode", false);
                // A null list throws here, before any adapter is built.
                Intrinsics.checkNotNull(items);
                ChecklistAdapter checklistAdapter = new ChecklistAdapter(showCheck, fromPublicMode, items, programDetailActivity);
                ((SwipeListView) programDetailActivity.findCachedView(ItemIds.program_detail_rv)).setAdapter(checklistAdapter);
                return;
            }
            // Loading is hidden first, then the checklist view receives the outcome flag.
            case 26: {
                ChecklistPresenter checklistPresenter = (ChecklistPresenter) this.target;
                BaseEntity baseEntity = (BaseEntity) next;
                Intrinsics.checkNotNullParameter(checklistPresenter, "this$0");
                ChecklistView loadingView = (ChecklistView) checklistPresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                ChecklistView checklistView = (ChecklistView) checklistPresenter.view;
                if (checklistView != null) {
                    // Unlike the other entity cases, a null entity is tested for here and yields
                    // false instead of throwing.
                    if (baseEntity != null && Intrinsics.areEqual(baseEntity.getResult(), "updated")) {
                        result = true;
                    }
                    checklistView.onChecklistUpdated(result);
                    return;
                }
                return;
            }
            // Error path: showRoutine receives null before loading is hidden.
            case 27: {
                RoutinePresenter routinePresenter = (RoutinePresenter) this.target;
                Throwable error = (Throwable) next;
                Intrinsics.checkNotNullParameter(routinePresenter, "this$0");
                RoutineView routineView = (RoutineView) routinePresenter.view;
                if (routineView != null) {
                    routineView.showRoutine(null);
                }
                RoutineView loadingView = (RoutineView) routinePresenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                    return;
                }
                return;
            }
            // The JSON array goes straight to the presenter's loadMenu with false as the second
            // argument; no view is touched here.
            case 28: {
                MenuPresenter menuPresenter = (MenuPresenter) this.target;
                JsonArray jsonArray = (JsonArray) next;
                Intrinsics.checkNotNullParameter(menuPresenter, "this$0");
                menuPresenter.loadMenu(jsonArray, false);
                return;
            }
            case 30: {
                // A failed review post (ClickDispatcher2) hides the progress the send showed.
                LibraryDetailsView libraryDetailsView = (LibraryDetailsView) ((LibraryDetailsPresenter) this.target).view;
                if (libraryDetailsView != null) {
                    libraryDetailsView.hideLoading();
                }
                return;
            }
            // Handles kind 29, set by the MessagePresenter constructor, and every code with no
            // case of its own. The value is read as a SettingEntity and its unread count is shown.
            default: {
                MessagePresenter messagePresenter = (MessagePresenter) this.target;
                SettingEntity settingEntity = (SettingEntity) next;
                Intrinsics.checkNotNullParameter(messagePresenter, "this$0");
                MessageView messageView = (MessageView) messagePresenter.view;
                if (messageView != null) {
                    messageView.showUnreadCount(settingEntity.getUnreadMessage());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object next) {
        Context context = (Context) this.target;
        MediaEntity mediaEntity = (MediaEntity) next;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        // The Single runs MediaLoader only when it is subscribed, not during apply; each
        // subscription calls it again.
        return new SingleFromCallable<>(new MediaLoader(context, mediaEntity));
    }

    /**
     * Every constructor below fills both final fields, so an instance is fully set once built;
     * passing a target typed only as Object matches no overload and does not compile.
     */
    public ResultConsumer(UploadPresenter target) {
        kind = 5;
        this.target = target;
    }

    public ResultConsumer(MenuPresenter target) {
        kind = 28;
        this.target = target;
    }

    /**
     * Kind 6 serves apply, which reads the target as a Context.
     */
    public ResultConsumer(Context target) {
        kind = 6;
        this.target = target;
    }

    /**
     * Activities, not presenters, are the targets for kinds 17 and 25, and accept calls their
     * methods directly.
     */
    public ResultConsumer(LearningOutcomeActivity target) {
        kind = 17;
        this.target = target;
    }

    public ResultConsumer(ProgramDetailActivity target) {
        kind = 25;
        this.target = target;
    }

    public ResultConsumer(ReplyPresenter target) {
        kind = 12;
        this.target = target;
    }

    /**
     * Kind 29 has no case label, so accept reaches it through default.
     */
    public ResultConsumer(MessagePresenter target) {
        kind = 29;
        this.target = target;
    }

    public ResultConsumer(HazardLogPresenter target) {
        kind = 13;
        this.target = target;
    }

    public ResultConsumer(TimelinePresenter target) {
        kind = 23;
        this.target = target;
    }

    public ResultConsumer(NoticePresenter target) {
        kind = 14;
        this.target = target;
    }

    public ResultConsumer(ChildPresenter target) {
        kind = 15;
        this.target = target;
    }

    public ResultConsumer(DialogPresenter target) {
        kind = 1;
        this.target = target;
    }

    public ResultConsumer(ListPresenter target) {
        kind = 2;
        this.target = target;
    }

    public ResultConsumer(CheckPresenter target) {
        kind = 7;
        this.target = target;
    }

    public ResultConsumer(InvitePresenter target) {
        kind = 16;
        this.target = target;
    }

    public ResultConsumer(SettingPresenter target) {
        kind = 8;
        this.target = target;
    }

    public ResultConsumer(AddLibraryItemPresenter target) {
        kind = 18;
        this.target = target;
    }

    public ResultConsumer(ObservationPresenter target) {
        kind = 19;
        this.target = target;
    }

    /**
     * Kind 20 selects the case that may drop the "Staff Only" entry before showing parents.
     */
    public ResultConsumer(ParentPresenter target) {
        kind = 20;
        this.target = target;
    }

    public ResultConsumer(SignOutPresenter target) {
        kind = 24;
        this.target = target;
    }

    /**
     * Kind 26 selects the checklist case, the only entity case that accepts a null entity.
     */
    public ResultConsumer(ChecklistPresenter target) {
        kind = 26;
        this.target = target;
    }

    public ResultConsumer(ReferencePresenter target) {
        kind = 21;
        this.target = target;
    }

    public ResultConsumer(BookingPresenter target) {
        kind = 3;
        this.target = target;
    }

    public ResultConsumer(SettingsPresenter target) {
        kind = 9;
        this.target = target;
    }

    public ResultConsumer(SignPresenter target) {
        kind = 4;
        this.target = target;
    }

    public ResultConsumer(ProfilePresenter target) {
        kind = 22;
        this.target = target;
    }

    public ResultConsumer(ReportPresenter target) {
        kind = 10;
        this.target = target;
    }

    public ResultConsumer(RoutinePresenter target) {
        kind = 27;
        this.target = target;
    }

    /**
     * Kind 30 selects the case that only hides the library details view's loading indicator.
     */
    public ResultConsumer(LibraryDetailsPresenter target) {
        kind = 30;
        this.target = target;
    }

    /**
     * Kind 11 selects the photo error case, which passes null to showPhotos.
     */
    public ResultConsumer(PhotoPresenter target) {
        kind = 11;
        this.target = target;
    }
}
