/*
 * Routes popup menu clicks from six kinds of owners to their actions. The constructor fixes a
 * screen code and the owning object, and onMenuItemClick switches on that code, casts the owner
 * back, then switches on the clicked item id. Actions change a filter and reload, start screens
 * with extras taken from the owner's child or post, show dialogs, or send pin and mute requests
 * built from the user id, token and centre id kept in AppPreferences. Block actions keep a
 * comma-separated id list in preferences and then notify the owner's callback.
 */
package app.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.childdetail.ChildDetailFragment;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.ui.childgoal.goals.ChildGoalActivity;
import au.com.dortelio.ui.childupcomingdays.UpcomingDaysActivity;
import au.com.dortelio.ui.developmentalsummary.list.DevelopmentalSummaryActivity;
import au.com.dortelio.ui.immunisationrecord.ImmunisationRecordActivity;
import au.com.dortelio.ui.injuryreport.InjuryReportActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity;
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity;
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.view.messageview.MessageView;
import au.com.dortelio.ui.view.postview.PostView;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.network.ApiClient;
import app.base.ProgressView;
import app.callback.FeedbackFilter;
import app.dialog.NoteSaveClickListener;
import app.message.MessageCallback;
import app.message.MessagePinCallback;
import app.message.MessagePresenter;
import app.message.PinErrorConsumer;
import app.message.PinSuccessConsumer;
import app.messageaction.MessageDeleteAction;
import app.post.MuteResponseCallback;
import app.post.PinResponseCallback;
import app.post.PostCallback;
import app.post.PostPresenter;
import app.postaction.PostDeleteAction;
import ids.ItemIds;
import app.staffdiary.StaffDiaryAdapter;
import app.diary.StaffDiaryItem;
import app.staffdiary.StaffDiaryItemAction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import prefs.AppPreferences;
import app.utils.DialogHelper;
import app.utils.MediaHelper;

/**
 * Popup menu click listener shared by several screens; {@link #type} selects the screen.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * Screen code set by whichever constructor was used: 0 checklist fragment, 1 child detail
     * fragment, 2 message list, 3 staff diary, 4 message view, 5 post view. onMenuItemClick
     * handles 0 to 4 with explicit cases and sends every other value, including 5, to the post
     * view branch.
     */
    public final int type;
    /**
     * Owner whose fields the handler reads and changes. Both fields are final and each constructor
     * sets a matching pair, so the cast in each case of onMenuItemClick matches the object stored
     * here for any handler built through these constructors.
     */
    public final Object target;

    /**
     * Every branch that completes returns false, so under Android's listener contract the click is
     * reported as not consumed. A branch that reads an owner field which is still uninitialized
     * throws UninitializedPropertyAccessException instead of returning.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Shared fallback for values read from preferences: centre id or block ids. It stays ""
        // when preferences are missing or the key yields null, and is otherwise overwritten. Each
        // call runs at most one assignment to it, so no branch sees a value left by another.
        String str = "";
        switch (type) {
            case 0: {
                ChecklistFragment checklistFragment = (ChecklistFragment) target;
                // checkNotNullParameter throws NullPointerException naming "this$0" if the owner
                // given to the constructor was null. Every case begins with this same check.
                Intrinsics.checkNotNullParameter(checklistFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                // The due-time item selects filter type 1, and any other item in this menu selects
                // 0. The field is set first because filterChecklist runs right after, on the same
                // fragment.
                checklistFragment.mFilterType = item.getItemId() == R.id.checklist_type_filter_due_time ? 1 : 0;
                checklistFragment.filterChecklist();
                return false;
            }
            case 1: {
                ChildDetailFragment fragment = (ChildDetailFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent;
                // Each child-detail item acts on the fragment's current child, so mChild must be
                // set before the menu is used or the access check throws. Most screens get the
                // child id under "intent_injury_child" and the name under
                // "intent_injury_child_name". A few get the whole entity under the same key
                // instead.
                switch (item.getItemId()) {
                    case R.id.item_menu_immunisation: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, ImmunisationRecordActivity.class);
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // following throw null is never reached. It only ends the branch for
                            // Java's flow rules, and the same pair recurs for every owner field
                            // below.
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        // Id and name go as two separate extras. The receiving screen therefore
                        // needs no entity, only these two values.
                        intent.putExtra("intent_injury_child", child.getId());
                        UserEntity childUser = fragment.mChild;
                        if (childUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child_name", childUser.getName());
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.child_detail_more_create_report: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, InjuryReportActivity.class);
                        // Here mChild is typed as Serializable, so the whole child entity is put
                        // under "intent_injury_child". InjuryReportActivity thus gets a different
                        // value type under this key than the screens that receive only the id.
                        Serializable child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child", child);
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.child_detail_more_dev_sum: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, DevelopmentalSummaryActivity.class);
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child", child.getId());
                        UserEntity childUser = fragment.mChild;
                        if (childUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child_name", childUser.getName());
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.child_detail_more_note: {
                        BaseActivity activity = fragment.getBaseActivity();
                        // Builds the add-note dialog from dialog_edit_child_note. Saving is wired
                        // to the layout's own OK text view rather than to a builder button, and
                        // the title and hint are set on the inflated views before create().
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View inflate = LayoutInflater.from(fragment.getBaseActivity())
                                .inflate(R.layout.dialog_edit_child_note, null);
                        builder.setCancelable(true);
                        builder.setView(inflate);
                        EditText editText = (EditText) inflate.findViewById(R.id.dialog_child_note_edt);
                        TextView textView = (TextView) inflate.findViewById(R.id.dialog_child_note_btn_ok);
                        ((TextView) inflate.findViewById(R.id.dialog_child_note_lb_title))
                                .setText(R.string.add_note_parent);
                        editText.setHint(R.string.write_comment);
                        AlertDialog alertDialog = builder.create();
                        // The listener receives the edit text, the fragment and the created
                        // dialog. create() therefore has to run before this line, and show() comes
                        // after, so the OK handler is in place when the dialog appears.
                        textView.setOnClickListener(new NoteSaveClickListener(editText, fragment, alertDialog));
                        alertDialog.show();
                        return false;
                    }
                    case R.id.child_detail_more_note_private: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, PrivateNoteActivity.class);
                        Serializable child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        // Same whole-entity extra as the injury report case, sent under
                        // "intent_injury_child".
                        intent.putExtra("intent_injury_child", child);
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.child_detail_more_view_incident_report: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, ParentIncidentReportsActivity.class);
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child", child.getId());
                        UserEntity childUser = fragment.mChild;
                        if (childUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child_name", childUser.getName());
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.item_menu_child_create_medical: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, MedicationFormActivity.class);
                        // Wraps the single child in a one-element array. The following call turns
                        // that array into the Serializable value that MedicationFormActivity
                        // receives, so this screen gets neither the bare entity nor the id.
                        UserEntity[] children = new UserEntity[1];
                        UserEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        children[0] = child;
                        Serializable childList = x0.b_2.a(children);
                        intent.putExtra("intent_injury_child", childList);
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.item_menu_child_docs: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, ChildDocumentActivity.class);
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child", child.getId());
                        UserEntity childUser = fragment.mChild;
                        if (childUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child_name", childUser.getName());
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.item_menu_child_goals: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, ChildGoalActivity.class);
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        // The goals screen gets only the child id, without the name extra the
                        // other id-based screens receive.
                        intent.putExtra("intent_injury_child", child.getId());
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.item_menu_child_medical: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, MedicationDetailActivity.class);
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child", child.getId());
                        UserEntity childUser = fragment.mChild;
                        if (childUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child_name", childUser.getName());
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.item_menu_on_going_medication: {
                        Object[] args = new Object[3];
                        // AppPreferences.preferences may be null, and getString may return null.
                        // Either case yields "", so the URL is still built, just with an empty
                        // value. For example, an unset centre id leaves cId empty.
                        SharedPreferences preferences = AppPreferences.preferences;
                        String centreId;
                        if (preferences == null
                                || (centreId = preferences.getString("pref_centre_id", "")) == null) {
                            centreId = "";
                        }
                        // Argument order must follow the template's placeholder order: centre id,
                        // child id, user id. For example, centre "c1", child "k9" and user "u3"
                        // give the query cId=c1&q=k9&pId=u3.
                        args[0] = centreId;
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        args[1] = child.getId();
                        SharedPreferences preferences1 = AppPreferences.preferences;
                        String userId;
                        if (preferences1 == null
                                || (userId = preferences1.getString("pref_user_id", "")) == null) {
                            userId = "";
                        }
                        args[2] = userId;
                        // String.format fills each %s in order from the copied array and never
                        // returns null, so the check on the next line always passes. Fewer
                        // arguments than placeholders would throw MissingFormatArgumentException.
                        String url = String.format("https://www.centre-app.example/app/ongoing-medication.aspx?cId=%s&q=%s&pId=%s",
                                Arrays.copyOf(args, 3));
                        Intrinsics.checkNotNullExpressionValue(url, "format(format, *args)");
                        Activity activity = fragment.getBaseActivity();
                        // The web page title is the tapped menu item's own text, whereas the CWA
                        // case below takes its title from a string resource.
                        String title = item.getTitle().toString();
                        Intrinsics.checkNotNullParameter(url, "url");
                        Intrinsics.checkNotNullParameter(title, "title");
                        // WebViewActivity gets the URL, the title, an empty custom program value
                        // and printing turned off. It is started straight from the activity, not
                        // through fragment.startIntent.
                        Intent webIntent = new Intent(activity, WebViewActivity.class);
                        webIntent.putExtra("intent_web_url", url);
                        webIntent.putExtra("intent_web_title", title);
                        webIntent.putExtra("intent_web_custom_program", "");
                        webIntent.putExtra("intent_web_print", false);
                        activity.startActivity(webIntent);
                        return false;
                    }
                    case R.id.item_menu_sign_cwa: {
                        Object[] args = new Object[3];
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        // This template orders its placeholders as q, cId, pId, so the child id
                        // comes first here. With the same example values the query is
                        // q=k9&cId=c1&pId=u3.
                        args[0] = child.getId();
                        SharedPreferences preferences = AppPreferences.preferences;
                        String centreId;
                        if (preferences == null
                                || (centreId = preferences.getString("pref_centre_id", "")) == null) {
                            centreId = "";
                        }
                        args[1] = centreId;
                        SharedPreferences preferences1 = AppPreferences.preferences;
                        String userId;
                        if (preferences1 == null
                                || (userId = preferences1.getString("pref_user_id", "")) == null) {
                            userId = "";
                        }
                        args[2] = userId;
                        String url = String.format("https://www.centre-app.example/app/cwa.aspx?q=%s&cId=%s&pId=%s",
                                Arrays.copyOf(args, 3));
                        Intrinsics.checkNotNullExpressionValue(url, "format(format, *args)");
                        Activity activity = fragment.getBaseActivity();
                        String title = fragment.getString(R.string.sign_cwa);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.sign_cwa)");
                        Intrinsics.checkNotNullParameter(activity, "act");
                        Intrinsics.checkNotNullParameter(url, "url");
                        Intrinsics.checkNotNullParameter(title, "title");
                        Intent webIntent = new Intent(activity, WebViewActivity.class);
                        webIntent.putExtra("intent_web_url", url);
                        webIntent.putExtra("intent_web_title", title);
                        webIntent.putExtra("intent_web_custom_program", "");
                        webIntent.putExtra("intent_web_print", false);
                        activity.startActivity(webIntent);
                        return false;
                    }
                    case R.id.item_menu_upcoming_days: {
                        BaseActivity activity = fragment.getBaseActivity();
                        intent = new Intent(activity, UpcomingDaysActivity.class);
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child", child.getId());
                        UserEntity childUser = fragment.mChild;
                        if (childUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_injury_child_name", childUser.getName());
                        fragment.startIntent(intent);
                        return false;
                    }
                    case R.id.item_menu_view_child_post: {
                        BaseEntity child = fragment.mChild;
                        if (child == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        // The filter is "childid_" followed by the id, so id "k9" gives
                        // "childid_k9". stringPlus appends a null id as the text "null".
                        String filter = Intrinsics.stringPlus("childid_", child.getId());
                        BaseActivity activity = fragment.getBaseActivity();
                        // Opens MainActivity with that timeline filter and uses the child's name
                        // as the timeline title.
                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("intent_timeline_filter", filter);
                        UserEntity childUser = fragment.mChild;
                        if (childUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChild");
                            throw null;
                        }
                        intent.putExtra("intent_timeline_title", childUser.getName());
                        fragment.startIntent(intent);
                        return false;
                    }
                    default:
                        intent = null;
                        fragment.startIntent(intent);
                        return false;
                }
            }
            case 2: {
                MessageListActivity messageListActivity = (MessageListActivity) target;
                Intrinsics.checkNotNullParameter(messageListActivity, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                // The unread item sets "unreadmsg", and any other item sets "-". The field is
                // assigned before loadMessagesDefault is called with this activity.
                messageListActivity.mFilter = item.getItemId() == R.id.item_unread_message ? "unreadmsg" : "-";
                MessageListActivity.loadMessagesDefault(messageListActivity, 0, false, 3);
                return false;
            }
            case 3: {
                StaffDiaryActivity staffDiaryActivity = (StaffDiaryActivity) target;
                Intrinsics.checkNotNullParameter(staffDiaryActivity, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                // The adapter must be initialized before the menu is used, or the access check
                // throws.
                StaffDiaryAdapter mAdapter = staffDiaryActivity.mAdapter;
                if (mAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // The pager's current page index selects the matching entry in the adapter's
                // fragments list. The list therefore has to hold an entry for every page, or get
                // throws IndexOutOfBoundsException.
                int currentItem = ((ViewPager) staffDiaryActivity.findCachedView(ItemIds.staffDiaryViewPager))
                        .getCurrentItem();
                StaffDiaryItem staffDiaryItem = (StaffDiaryItem) mAdapter.fragments.get(currentItem);
                // A null page entry, or items that are null or empty, skip filtering entirely. The
                // menu still returns false.
                if (staffDiaryItem != null) {
                    int itemId = item.getItemId();
                    Collection collection = staffDiaryItem.mItems;
                    if (collection != null && !collection.isEmpty()) {
                        List list = staffDiaryItem.mItems;
                        // The field is read a second time, so it is checked again. toList gathers
                        // the elements that FeedbackFilter, given the clicked id, lets through
                        // into one list, and observeOn hands that list over on the Android main
                        // thread.
                        Intrinsics.checkNotNull(list);
                        // Filter the diary entries by the chosen menu item off the main thread
                        Single single = new ObservableFromIterable<>(list).filter(new FeedbackFilter(itemId, 1)).toList()
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                        // The action is built with the same diary page. Through
                        // BiConsumerSingleObserver it receives the filtered list, or the error,
                        // once the Single finishes.
                        StaffDiaryItemAction action = new StaffDiaryItemAction(staffDiaryItem, 1);
                        // Nothing runs until this subscribe call. It starts iteration and
                        // filtering on the io scheduler and returns at once.
                        single.subscribe(new BiConsumerSingleObserver<>(action));
                    }
                }
                return false;
            }
            case 4: {
                MessageView messageView = (MessageView) target;
                Intrinsics.checkNotNullParameter(messageView, "this$0");
                // Each message item reads only the owner fields it needs: mAct, mMedia,
                // mMessageCallback, mPresenter or mPinCallback. Only those fields must be
                // initialized for the chosen item.
                switch (item.getItemId()) {
                    case R.id.view_message_option_delete: {
                        // Delete only asks for confirmation. MessageDeleteAction wraps this view
                        // and is handed to the dialog as the confirm action, so nothing is removed
                        // on this click. The title, message and both button labels are each read
                        // from mAct, and each read re-checks it.
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        Activity act = messageView.mAct;
                        if (act == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String title = act.getString(R.string.delete);
                        Intrinsics.checkNotNullExpressionValue(title, "mAct.getString(R.string.delete)");
                        Activity act1 = messageView.mAct;
                        if (act1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String message = act1.getString(R.string.msg_are_you_sure_want_to_delete);
                        Intrinsics.checkNotNullExpressionValue(message, "mAct.getString(R.string.\u2026_you_sure_want_to_delete)");
                        Activity act2 = messageView.mAct;
                        if (act2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String ok = act2.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(ok, "mAct.getString(R.string.ok)");
                        Activity act3 = messageView.mAct;
                        if (act3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String cancel = act3.getString(R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancel, "mAct.getString(R.string.cancel)");
                        dialogHelper.showConfirmDialog(act, title, message, ok, cancel,
                                new MessageDeleteAction(messageView), null, false);
                        break;
                    }
                    case R.id.view_message_option_edit: {
                        // Edit hands the current message media to the view's message callback. No
                        // screen is started here.
                        MessageCallback callback = messageView.mMessageCallback;
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMessageCallback");
                            throw null;
                        }
                        MediaEntity media = messageView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        callback.onEditMessage(media);
                        break;
                    }
                    case R.id.view_message_option_pin: {
                        // The pin request is built here and sent through a new ApiClient. The
                        // message id comes from mMedia, and the callback comes from mPinCallback.
                        MessagePresenter presenter = messageView.mPresenter;
                        BaseEntity media = messageView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        String id = media.getId();
                        MessagePinCallback callback = messageView.mPinCallback;
                        // requireNonNull throws NullPointerException if the view has no presenter,
                        // before any request body is built.
                        Objects.requireNonNull(presenter);
                        Intrinsics.checkNotNullParameter(id, "messageId");
                        Intrinsics.checkNotNullParameter(callback, "callback");
                        // Body shape is {"message": {"Token", "UserId", "Id", "CentreId"}}. Each
                        // preference value falls back to "" when it is unavailable.
                        JsonObject object = new JsonObject();
                        SharedPreferences preferences = AppPreferences.preferences;
                        String token;
                        if (preferences == null || (token = preferences.getString("pref_user_tkn", "")) == null) {
                            token = "";
                        }
                        object.addProperty("Token", token);
                        SharedPreferences preferences1 = AppPreferences.preferences;
                        String userId;
                        if (preferences1 == null || (userId = preferences1.getString("pref_user_id", "")) == null) {
                            userId = "";
                        }
                        object.addProperty("UserId", userId);
                        object.addProperty("Id", id);
                        SharedPreferences preferences2 = AppPreferences.preferences;
                        if (preferences2 != null) {
                            String centreId = preferences2.getString("pref_centre_id", "");
                            if (centreId != null) {
                                str = centreId;
                            }
                        }
                        object.addProperty("CentreId", str);
                        JsonObject body = new JsonObject();
                        body.add("message", object);
                        // The request runs on the io scheduler, and its outcome reaches
                        // PinSuccessConsumer or PinErrorConsumer on the main thread. Both
                        // consumers receive the view's pin callback and 1.
                        new ApiClient().service.pinMessage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PinSuccessConsumer(callback, 1), new PinErrorConsumer(callback, 1));
                        break;
                    }
                    // Blocked message ids are stored as a single comma-separated string under
                    // "pref_message_block_ids". A missing value is treated as an empty list.
                    case R.id.view_message_option_remove_block: {
                        SharedPreferences preferences = AppPreferences.preferences;
                        if (preferences != null) {
                            String blockIds = preferences.getString("pref_message_block_ids", "");
                            if (blockIds != null) {
                                str = blockIds;
                            }
                        }
                        // Splitting keeps empty pieces, so the loop drops them. "" gives [""] and
                        // then [], and "a,,b" gives [a, b].
                        Iterable<?> parts = StringsKt.split(str, new String[]{","}, false, 0);
                        ArrayList<String> list = new ArrayList<>();
                        for (Object part : parts) {
                            if (((String) part).length() > 0) {
                                list.add((String) part);
                            }
                        }
                        Log.d("remove_block1: ", list.toString());
                        BaseEntity media = messageView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        // The id is added only if it is absent. Blocking the same message twice
                        // writes nothing and does not call the callback again. For example, stored
                        // "a,b" with id "c" becomes "a,b,c".
                        if (!list.contains(media.getId())) {
                            BaseEntity media1 = messageView.mMedia;
                            if (media1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                throw null;
                            }
                            list.add(media1.getId());
                            Log.d("remove_block2: ", CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
                            // A limit of -1 means joinToString never truncates, so the "..."
                            // marker never appears in the stored value.
                            AppPreferences.Companion.setString("pref_message_block_ids",
                                    CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
                            MessageCallback callback = messageView.mMessageCallback;
                            if (callback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMessageCallback");
                                throw null;
                            }
                            MediaEntity media2 = messageView.mMedia;
                            if (media2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                throw null;
                            }
                            // The callback runs only after the preference has been written, so the
                            // stored list already includes this id when the owner reacts.
                            callback.onBlockMessage(media2);
                        }
                        break;
                    }
                    // Report only shows an informational dialog built from mAct. No request is
                    // sent.
                    case R.id.view_message_option_report_flag: {
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        Activity act = messageView.mAct;
                        if (act == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String message = act.getString(R.string.msg_messageboard_report_flag);
                        Intrinsics.checkNotNullExpressionValue(message, "mAct.getString(R.string.\u2026messageboard_report_flag)");
                        dialogHelper.showMessageDialog(act, message);
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
            default: {
                // Reached for any type other than 0 to 4, and the constructors set only 5.
                // context, uploadIntent and extend are filled only by the plain edit path and the
                // extend item. Those two break out to the shared tail below, and every other item
                // returns inside this switch.
                PostView postView = (PostView) target;
                Intrinsics.checkNotNullParameter(postView, "this$0");
                Context context;
                Intent uploadIntent;
                boolean extend;
                switch (item.getItemId()) {
                    // Same confirmation flow as the message delete, with PostDeleteAction wrapping
                    // this post view as the confirm action.
                    case R.id.home_timeline_option_delete: {
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        Activity act = postView.mAct;
                        if (act == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String title = act.getString(R.string.delete);
                        Intrinsics.checkNotNullExpressionValue(title, "mAct.getString(R.string.delete)");
                        Activity act1 = postView.mAct;
                        if (act1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String message = act1.getString(R.string.msg_are_you_sure_want_to_delete);
                        Intrinsics.checkNotNullExpressionValue(message, "mAct.getString(R.string.\u2026_you_sure_want_to_delete)");
                        Activity act2 = postView.mAct;
                        if (act2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String ok = act2.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(ok, "mAct.getString(R.string.ok)");
                        Activity act3 = postView.mAct;
                        if (act3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String cancel = act3.getString(R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancel, "mAct.getString(R.string.cancel)");
                        dialogHelper.showConfirmDialog(act, title, message, ok, cancel,
                                new PostDeleteAction(postView), null, false);
                        return false;
                    }
                    case R.id.home_timeline_option_edit: {
                        MediaEntity media = postView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        // Custom-form posts are edited in a web form passed to the post callback,
                        // not in the upload screen.
                        if (media.isCustom()) {
                            SharedPreferences preferences = AppPreferences.preferences;
                            // The template depends on the development-mode flag. Missing
                            // preferences read as false and select the production template.
                            String format = (preferences != null
                                    ? preferences.getBoolean("pref_is_development_mode_enabled", false)
                                    : false)
                                    ? "https://portal-develop.centre-app.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s"
                                    : "https://portal.centre-app.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s";
                            // The four arguments follow the placeholder order: user id, token,
                            // post id, centre id. For example, u3, t7, p5 and c1 give
                            // pId=u3&tkn=t7&postId=p5&centreId=c1.
                            Object[] args = new Object[4];
                            SharedPreferences preferences1 = AppPreferences.preferences;
                            String userId;
                            if (preferences1 == null || (userId = preferences1.getString("pref_user_id", "")) == null) {
                                userId = "";
                            }
                            args[0] = userId;
                            // These checks test string literals, so they always pass.
                            Intrinsics.checkNotNullParameter("pref_user_tkn", "preName");
                            Intrinsics.checkNotNullParameter("", "defaultValue");
                            SharedPreferences preferences2 = AppPreferences.preferences;
                            String token;
                            if (preferences2 == null || (token = preferences2.getString("pref_user_tkn", "")) == null) {
                                token = "";
                            }
                            args[1] = token;
                            BaseEntity media1 = postView.mMedia;
                            if (media1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                throw null;
                            }
                            args[2] = media1.getId();
                            Intrinsics.checkNotNullParameter("pref_centre_id", "preName");
                            Intrinsics.checkNotNullParameter("", "defaultValue");
                            SharedPreferences preferences3 = AppPreferences.preferences;
                            if (preferences3 != null) {
                                String centreId = preferences3.getString("pref_centre_id", "");
                                if (centreId != null) {
                                    str = centreId;
                                }
                            }
                            args[3] = str;
                            String url = String.format(format, Arrays.copyOf(args, 4));
                            Intrinsics.checkNotNullExpressionValue(url, "format(format, *args)");
                            PostCallback callback = postView.mCallback;
                            if (callback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCallback");
                                throw null;
                            }
                            // Returns here, so a custom-form post never reaches the program or
                            // upload paths.
                            callback.onEditCustomForm(url);
                            return false;
                        }
                        MediaEntity media1 = postView.mMedia;
                        if (media1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        // A custom-program post opens its program through MediaHelper, but only
                        // when it has a non-empty program id.
                        if (media1.getCustomProgram()) {
                            MediaEntity media2 = postView.mMedia;
                            if (media2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                throw null;
                            }
                            String programId = media2.getProgramId();
                            // A null or empty program id falls through to the upload edit below,
                            // the same path as an ordinary post.
                            if (programId != null && programId.length() != 0) {
                                MediaHelper helper = MediaHelper.INSTANCE;
                                BaseActivity act = postView.mAct;
                                if (act == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAct");
                                    throw null;
                                }
                                MediaEntity media3 = postView.mMedia;
                                if (media3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                    throw null;
                                }
                                helper.openCustomProgram(act, media3.getProgramId());
                                return false;
                            }
                        }
                        // Ordinary edit: UploadActivity receives the post entity and the edit flag
                        // set to true.
                        context = postView.mAct;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        MediaEntity media2 = postView.mMedia;
                        if (media2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        uploadIntent = new Intent(context, UploadActivity.class);
                        uploadIntent.putExtra("intent_upload", media2);
                        uploadIntent.putExtra("intent_media_edit", true);
                        // The edit sets extend to false for the shared tail. The extend item
                        // builds the same intent with true.
                        extend = false;
                        break;
                    }
                    // Extend builds the same UploadActivity intent as edit. The only difference is
                    // the extend flag added at the tail.
                    case R.id.home_timeline_option_extend: {
                        context = postView.mAct;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        MediaEntity media = postView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        uploadIntent = new Intent(context, UploadActivity.class);
                        uploadIntent.putExtra("intent_upload", media);
                        uploadIntent.putExtra("intent_media_edit", true);
                        extend = true;
                        break;
                    }
                    case R.id.home_timeline_option_mute: {
                        // Mute sends the body {"notification": {"UserId", "Token", "Id",
                        // "CentreId"}}. Unlike the pin action, it shows no loading indicator
                        // first.
                        PostPresenter presenter = postView.mPresenter;
                        BaseEntity media = postView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        // requireNonNull throws if the view has no presenter, before any
                        // preference is read.
                        Objects.requireNonNull(presenter);
                        JsonObject object = new JsonObject();
                        SharedPreferences preferences = AppPreferences.preferences;
                        String userId;
                        if (preferences == null || (userId = preferences.getString("pref_user_id", "")) == null) {
                            userId = "";
                        }
                        object.addProperty("UserId", userId);
                        SharedPreferences preferences1 = AppPreferences.preferences;
                        String token;
                        if (preferences1 == null || (token = preferences1.getString("pref_user_tkn", "")) == null) {
                            token = "";
                        }
                        object.addProperty("Token", token);
                        object.addProperty("Id", media.getId());
                        SharedPreferences preferences2 = AppPreferences.preferences;
                        if (preferences2 != null) {
                            String centreId = preferences2.getString("pref_centre_id", "");
                            if (centreId != null) {
                                str = centreId;
                            }
                        }
                        object.addProperty("CentreId", str);
                        JsonObject body = new JsonObject();
                        body.add("notification", object);
                        // enqueue sends the request asynchronously and returns at once.
                        // MuteResponseCallback, built with this view, receives the reply.
                        new ApiClient().service.muteNotification(body).enqueue(new MuteResponseCallback(postView));
                        return false;
                    }
                    case R.id.home_timeline_option_pin: {
                        PostPresenter presenter = postView.mPresenter;
                        MediaEntity media = postView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        ProgressView view = postView.mView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                            throw null;
                        }
                        Objects.requireNonNull(presenter);
                        // Loading is shown before the body is built and the call is enqueued.
                        // Nothing on this path hides it again.
                        view.showLoading();
                        // Body shape is {"posts": {"UserId", "Token", "Id", "Pinned",
                        // "CentreId"}}. Pinned is the opposite of isPinned(), so a pinned post
                        // sends false and an unpinned post sends true.
                        JsonObject object = new JsonObject();
                        SharedPreferences preferences = AppPreferences.preferences;
                        String userId;
                        if (preferences == null || (userId = preferences.getString("pref_user_id", "")) == null) {
                            userId = "";
                        }
                        object.addProperty("UserId", userId);
                        SharedPreferences preferences1 = AppPreferences.preferences;
                        String token;
                        if (preferences1 == null || (token = preferences1.getString("pref_user_tkn", "")) == null) {
                            token = "";
                        }
                        object.addProperty("Token", token);
                        object.addProperty("Id", media.getId());
                        // Toggles the pinned state of the post
                        object.addProperty("Pinned", Boolean.valueOf(!media.isPinned()));
                        SharedPreferences preferences2 = AppPreferences.preferences;
                        if (preferences2 != null) {
                            String centreId = preferences2.getString("pref_centre_id", "");
                            if (centreId != null) {
                                str = centreId;
                            }
                        }
                        object.addProperty("CentreId", str);
                        JsonObject body = new JsonObject();
                        body.add("posts", object);
                        // The call is enqueued asynchronously. PinResponseCallback, built with
                        // this view, handles the reply.
                        new ApiClient().service.pinPost(body).enqueue(new PinResponseCallback(postView));
                        return false;
                    }
                    case R.id.home_timeline_option_provide_feedback: {
                        BaseEntity media = postView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        // A post with an empty id opens no feedback screen.
                        if (media.getId().length() > 0) {
                            MediaEntity media1 = postView.mMedia;
                            if (media1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                throw null;
                            }
                            Collection<?> feedback = media1.getFeedback();
                            // A null or empty feedback collection opens the add-feedback screen
                            // with only the post id. Otherwise the list screen receives both the
                            // id and the feedback collection under "intent_post_feedbacks".
                            boolean noFeedback = feedback == null || feedback.isEmpty();
                            BaseActivity act = postView.mAct;
                            Intent feedbackIntent;
                            Activity starter;
                            if (noFeedback) {
                                if (act == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAct");
                                    throw null;
                                }
                                feedbackIntent = new Intent(act, AddPostFeedbackActivity.class);
                                BaseEntity media2 = postView.mMedia;
                                if (media2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                    throw null;
                                }
                                feedbackIntent.putExtra("intent_post_media", media2.getId());
                                starter = postView.mAct;
                                if (starter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAct");
                                    throw null;
                                }
                            } else {
                                if (act == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAct");
                                    throw null;
                                }
                                // The list screen gets the collection object returned by
                                // getFeedback, alongside the post id.
                                feedbackIntent = new Intent(act, PostFeedbacksActivity.class);
                                BaseEntity media2 = postView.mMedia;
                                if (media2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                    throw null;
                                }
                                feedbackIntent.putExtra("intent_post_media", media2.getId());
                                MediaEntity media3 = postView.mMedia;
                                if (media3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                    throw null;
                                }
                                feedbackIntent.putExtra("intent_post_feedbacks", media3.getFeedback());
                                starter = postView.mAct;
                                if (starter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAct");
                                    throw null;
                                }
                            }
                            // Both branches start their screen from mAct, which is checked again
                            // as starter.
                            starter.startActivity(feedbackIntent);
                            return false;
                        }
                        return false;
                    }
                    // Same block-list steps as the message case, but the ids live under
                    // "pref_timeline_block_ids".
                    case R.id.home_timeline_option_remove_block: {
                        SharedPreferences preferences = AppPreferences.preferences;
                        if (preferences != null) {
                            String blockIds = preferences.getString("pref_timeline_block_ids", "");
                            if (blockIds != null) {
                                str = blockIds;
                            }
                        }
                        // Empty pieces from splitting are dropped, so "" or a trailing comma adds
                        // no blank id.
                        Iterable<?> parts = StringsKt.split(str, new String[]{","}, false, 0);
                        ArrayList<String> list = new ArrayList<>();
                        for (Object part : parts) {
                            if (((String) part).length() > 0) {
                                list.add((String) part);
                            }
                        }
                        BaseEntity media = postView.mMedia;
                        if (media == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                            throw null;
                        }
                        // A repeated block leaves the preference and the callback untouched. A new
                        // id is appended, saved, and then reported.
                        if (!list.contains(media.getId())) {
                            BaseEntity media1 = postView.mMedia;
                            if (media1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                throw null;
                            }
                            list.add(media1.getId());
                            AppPreferences.Companion.setString("pref_timeline_block_ids",
                                    CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
                            PostCallback callback = postView.mCallback;
                            if (callback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCallback");
                                throw null;
                            }
                            MediaEntity media2 = postView.mMedia;
                            if (media2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mMedia");
                                throw null;
                            }
                            // Unlike the message block, this callback also receives the view's
                            // list position.
                            callback.onBlockPost(media2, postView.mPosition);
                            return false;
                        }
                        return false;
                    }
                    // Shows the same report-flag message dialog as the message view does. No
                    // request is sent.
                    case R.id.home_timeline_option_report_flag: {
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        Activity act = postView.mAct;
                        if (act == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAct");
                            throw null;
                        }
                        String message = act.getString(R.string.msg_messageboard_report_flag);
                        Intrinsics.checkNotNullExpressionValue(message, "mAct.getString(R.string.\u2026messageboard_report_flag)");
                        dialogHelper.showMessageDialog(act, message);
                        return false;
                    }
                    default:
                        return false;
                }
                // Shared tail for the plain edit path and the extend item, the only paths that set
                // these locals. The extend flag tells UploadActivity which of the two actions
                // started it.
                uploadIntent.putExtra("intent_media_extend", extend);
                context.startActivity(uploadIntent);
                return false;
            }
        }
    }

    /**
     * Child detail owner, handled as type 1.
     */
    public MenuItemClickHandler(ChildDetailFragment fragment) {
        type = 1;
        target = fragment;
    }

    /**
     * Message list owner, handled as type 2.
     */
    public MenuItemClickHandler(MessageListActivity activity) {
        type = 2;
        target = activity;
    }

    /**
     * Staff diary owner, handled as type 3.
     */
    public MenuItemClickHandler(StaffDiaryActivity activity) {
        type = 3;
        target = activity;
    }

    /**
     * Message view owner, handled as type 4.
     */
    public MenuItemClickHandler(MessageView view) {
        type = 4;
        target = view;
    }

    /**
     * Post view owner. Type 5 has no explicit case and reaches the default branch.
     */
    public MenuItemClickHandler(PostView view) {
        type = 5;
        target = view;
    }

    /**
     * Checklist owner, handled as type 0.
     */
    public MenuItemClickHandler(ChecklistFragment fragment) {
        type = 0;
        target = fragment;
    }
}
