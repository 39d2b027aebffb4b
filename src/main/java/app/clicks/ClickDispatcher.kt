/*
 * Routes clicks from many screens through one View.OnClickListener: each typed constructor stores
 * a screen, adapter or view as target together with a fixed kind number, and onClick switches on
 * kind, casts target back and runs that screen's click behaviour. Many branches read widgets
 * through the target's findCachedView. They then open an activity with extras, show a popup menu
 * or dialog, or validate fields and pass a WaitListEntity to the next wait-list step in its
 * arguments. The network branches build a JsonObject, nest it under one key and hand the outcome
 * of an ApiClient call to a callback or Rx consumer built with the screen's presenter. The
 * dispatcher holds no state beyond its two read-only properties, so all shared state lives in the
 * targets and in AppPreferences.
 */
package app.clicks

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import au.com.dortelio.entity.WaitListEntity
import au.com.dortelio.steppingstoneselc.R
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.notattending.NotAttendingActivity
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.timelinepdf.TimelinePdfViewActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.messageview.MessageView
import au.com.dortelio.ui.view.searchview.SearchView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.about.AboutFragment
import app.actions.DeletePostAction
import app.usercheck.UserCheckAdapter
import app.listeners.BaseMvpFragment
import app.dates.DateSelectionListener
import app.diary.StaffDiaryItem
import ids.ItemIds
import app.meetings.MeetingAttendanceConsumer
import app.menu.MenuItemClickHandler
import app.messages.CommentResponseCallback
import app.nappy.NappyTimeFragment
import app.network.ApiClient
import app.options.OptionItemAdapter
import app.popupoptions.PopupOptionsFragment
import app.popups.NappyTimeMenuListener
import app.pushalerts.PushAlertsFragment
import app.pushnotice.PushNoticeFragment
import app.rooms.ChangeRoomClickListener
import app.roster.RosterFragment
import app.roster.RosterResponseHandler
import app.rows.RowAdapter
import app.storage.PresenterErrorConsumer
import app.storage.StorageFragment
import app.swipe.SwipeItemView
import prefs.AppPreferences
import app.utils.DialogHelper
import app.utils.MediaHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.util.OpenHashSet
import io.reactivex.rxjava3.schedulers.Schedulers
import app.utils.UiUtils
import app.utils.UserSession
import app.waitlist.WaitListStep1Fragment
import app.waitlist.WaitListStep2Fragment
import app.waitlist.WaitListStep3Fragment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Pairs an integer kind with the object whose click behaviour it runs. The constructor is private,
 * so only the typed constructors below can choose the pair, and since both properties are
 * read-only an instance keeps one behaviour for its whole life.
 */
class ClickDispatcher private constructor(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Each constructor fixes a kind number for one target type, and onClick casts target back by
     * that number. Changing a number here without moving the matching when branch makes the cast
     * throw ClassCastException on the first click, so a new target needs both an unused number and
     * its own branch.
     */
    constructor(v: MenuFragment) : this(0, v)
    constructor(v: AddMessageActivity) : this(1, v)
    constructor(v: MessageListActivity) : this(2, v)
    constructor(v: NotAttendingActivity) : this(3, v)
    constructor(v: PushNoticeFragment) : this(4, v)
    constructor(v: PushAlertsFragment) : this(5, v)
    constructor(v: ParentDetailsActivity) : this(6, v)
    constructor(v: ParentSignChildrenInActivity) : this(7, v)
    constructor(v: StorageFragment) : this(8, v)
    constructor(v: ProgramDetailActivity) : this(9, v)
    constructor(v: PushNotificationActivity) : this(10, v)
    constructor(v: OptionItemAdapter) : this(11, v)
    constructor(v: NappyTimeFragment) : this(12, v)
    constructor(v: RowAdapter.RowViewHolder) : this(13, v)

    constructor(v: PopupOptionsFragment) : this(14, v)
    constructor(v: ReportActivity) : this(15, v)
    constructor(v: AboutFragment) : this(16, v)
    constructor(v: ResetPasswordActivity) : this(17, v)
    constructor(v: RosterFragment) : this(18, v)
    constructor(v: StaffDiaryActivity) : this(19, v)
    constructor(v: StaffDiaryItem) : this(20, v)
    constructor(v: StaffMeetingDetailsActivity) : this(21, v)
    constructor(v: TimelinePdfViewActivity) : this(22, v)
    constructor(v: MessageView) : this(23, v)
    constructor(v: SearchView) : this(24, v)
    constructor(v: SwipeItemView) : this(25, v)
    constructor(v: WaitListStep1Fragment) : this(26, v)
    constructor(v: WaitListStep2Fragment) : this(27, v)
    constructor(v: StyledPlayerControlView) : this(28, v)
    /**
     * Kind 29 has no branch of its own: it reaches the final else, which casts target to this
     * type. Any new kind added without its own branch would also land there and fail that cast.
     */
    constructor(v: StyledPlayerControlView.g_2) : this(29, v)

    /**
     * The body of each branch runs synchronously in this call; the network branches only start
     * their requests here and get their results later through the callbacks or consumers they
     * pass.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as MenuFragment
                // Flips the collapse button from the clicked view's state: if the view was
                // selected the button becomes unselected with a down arrow, otherwise it becomes
                // selected with a right arrow.
                if (view.isSelected) {
                    (fragment.findCachedView(ItemIds.menu_btn_collapse) as CustomImageButton).isSelected =
                        false
                    (fragment.findCachedView(ItemIds.menu_btn_collapse) as CustomImageButton)
                        .setImageResource(R.drawable.ic_arrow_down)
                } else {
                    (fragment.findCachedView(ItemIds.menu_btn_collapse) as CustomImageButton).isSelected =
                        true
                    (fragment.findCachedView(ItemIds.menu_btn_collapse) as CustomImageButton)
                        .setImageResource(R.drawable.ic_menu_arrow_right)
                }
                // view.isSelected is read after the toggle above, so when the clicked view is the
                // collapse button itself, a click from unselected leaves it selected and calls
                // onMenuCollapsed, and a click from selected calls onMenuExpanded. With no
                // listener set, only the button's look changes.
                if (fragment.menuListener != null) {
                    val selected = view.isSelected
                    val listener = fragment.menuListener!!
                    if (selected) {
                        listener.onMenuCollapsed()
                    } else {
                        listener.onMenuExpanded()
                    }
                }
            }

            // Opens the media editor with video allowed and the activity's current media list, so
            // the editor starts with what is already attached. The result comes back to the
            // activity's onActivityResult under request code 108, and the Serializable cast throws
            // if mMedias is not a Serializable list.
            1 -> {
                val activity = target as AddMessageActivity
                val mediaSelected = activity.mMedias
                val intent = Intent(activity, EditMediaActivity::class.java)
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", mediaSelected as Serializable)
                activity.startActivityForResult(intent, 108)
            }

            // Shows the message-board filter menu anchored to the filter label with the custom
            // popup style. The chosen item goes to MenuItemClickHandler, which is given the
            // activity rather than this dispatcher.
            2 -> {
                val activity = target as MessageListActivity
                val tvSetting = activity.findCachedView(ItemIds.message_list_tv_filter) as CustomTextView
                val popup = PopupMenu(activity, tvSetting, 0, 0, R.style.Custom_Popup_Background)
                popup.setOnMenuItemClickListener(MenuItemClickHandler(activity))
                popup.inflate(R.menu.message_board_filter)
                popup.show()
            }

            // Builds a multi-select calendar dialog limited from today to the same day one year
            // later and preselects the dates already listed in the not-attending date label.
            // DateSelectionListener reads the final selection when OK is pressed; Cancel only
            // dismisses, and the label keeps its old text.
            3 -> {
                val activity = target as NotAttendingActivity
                val builder = AlertDialog.Builder(activity)
                val inflater = LayoutInflater.from(activity)
                val view1 = inflater.inflate(R.layout.dialog_multiple_date, null)
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                val mCurrentYear = calendar[Calendar.YEAR]
                // Calendar.MONTH counts from zero, as CalendarDay.from takes it here.
                val mCurrentMonth = calendar[Calendar.MONTH]
                val mCurrentDay = calendar[Calendar.DAY_OF_MONTH]
                val minDate = CalendarDay.from(mCurrentYear, mCurrentMonth, mCurrentDay)
                // Moves the same Calendar forward one year to get the upper bound; minDate was
                // already built from the earlier values, so reusing the instance does not change
                // it.
                calendar.add(Calendar.YEAR, +1)
                val maxDate =
                    CalendarDay.from(
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH],
                        calendar[Calendar.DAY_OF_MONTH]
                    )
                val mCalendarView =
                    view1.findViewById<MaterialCalendarView>(ItemIds.calendarView)
                // The Monday week start, the date limits and the month display mode only take
                // effect on commit(), and they are applied before any date is preselected below.
                mCalendarView.state().edit()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .setMinimumDate(minDate)
                    .setMaximumDate(maxDate)
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit()
                view1.findViewById<MaterialCalendarView>(ItemIds.calendarView)
                    .setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE)
                val strDate = (activity.findCachedView(
                    ItemIds.not_attendance_tv_date
                ) as CustomTextView).text.toString()
                // The label is split on commas, so a text of two entries separated by a comma and
                // a space yields two strings, each trimmed of leading and trailing spaces and
                // control characters before parsing. An empty label gives one empty string, which
                // fails to parse and selects nothing.
                val arrayDateString =
                    strDate.split(",".toRegex()).toTypedArray()
                // Dates that fail to parse are skipped one by one
                for (dateString in arrayDateString) {
                    try {
                        view1.findViewById<MaterialCalendarView>(ItemIds.calendarView)
                            .setDateSelected(
                                CalendarDay.from(
                                    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(
                                        dateString.trim { it <= ' ' }
                                    )
                                ), true
                            )
                    } catch (ex: Exception) {
                    }
                }

                builder.setCancelable(true)
                builder.setView(view1)
                // DateSelectionListener gets the dialog view and the activity so it can read the
                // calendar's selected dates when OK is tapped; this dispatcher never reads the
                // selection itself.
                builder.setPositiveButton(
                    activity.getText(R.string.ok),
                    DateSelectionListener(view1, activity)
                )
                builder.setNegativeButton(
                    activity.getText(R.string.cancel)
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                builder.show()
            }

            // Opens the push notification screen from the fragment's host activity. Kind 5 does
            // exactly the same for PushAlertsFragment, so both fragments share one destination.
            4 -> {
                val fragment = target as PushNoticeFragment
                val activity = fragment.requireBaseActivity()
                val intent = Intent(activity, PushNotificationActivity::class.java)
                fragment.startActivity(intent)
            }

            5 -> {
                val fragment = target as PushAlertsFragment
                val activity = fragment.requireBaseActivity()
                val intent = Intent(activity, PushNotificationActivity::class.java)
                fragment.startActivity(intent)
            }

            // Opens the camera for images only, with video, PDF and MP3 switched off. It asks the
            // camera to return a result, marks the request as coming from the injury flow and
            // passes the parent's current media as the starting selection. Kind 9 sends the same
            // extras with that flag false.
            6 -> {
                val activity = target as ParentDetailsActivity
                val listSelected = activity.mParentMedia
                val intent = Intent(activity, CameraActivity::class.java)
                intent.putExtra("intent_camera_show_video", false)
                intent.putExtra("intent_camera_show_pdf", false)
                intent.putExtra("intent_camera_show_mp3", false)
                intent.putExtra("intent_camera_return_result", true)
                intent.putExtra("intent_is_from_injury", true)
                intent.putExtra("intent_camera_media_selected", listSelected)
                activity.startActivityForResult(intent, 108)
            }

            7 -> {
                val activity = target as ParentSignChildrenInActivity
                // Shows a picker for the clicked field through UiUtils. The cast requires this
                // listener to be set only on EditText views; any other view type throws
                // ClassCastException.
                UiUtils.showPickerFor(activity, view as EditText)
            }

            // Checks each listed permission and stops at the first one not granted. If any is
            // missing, the fragment asks for the whole list with request code 0 and the answer
            // arrives in its permission result callback. If all are granted, it proceeds at once
            // through onStoragePermissionGranted.
            8 -> {
                val fragment = target as StorageFragment
                val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                val activity = fragment.requireBaseActivity()
                var isGrantedPermission = true
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        isGrantedPermission = false
                        break
                    }
                }
                if (!isGrantedPermission) {
                    fragment.requestPermissions(permissions, 0)
                } else {
                    fragment.onStoragePermissionGranted()
                }
            }

            9 -> {
                val activity = target as ProgramDetailActivity
                val mediaSelected = activity.mProgramMedia
                val intent = Intent(activity, CameraActivity::class.java)
                intent.putExtra("intent_camera_show_video", false)
                intent.putExtra("intent_camera_show_pdf", false)
                intent.putExtra("intent_camera_show_mp3", false)
                intent.putExtra("intent_camera_return_result", true)
                intent.putExtra("intent_is_from_injury", false)
                intent.putExtra("intent_camera_media_selected", mediaSelected)
                activity.startActivityForResult(intent, 108)
            }

            // This branch and kind 17 only call submit() on their activity, so the validation and
            // sending for those screens live in the activity.
            10 -> {
                val activity = target as PushNotificationActivity
                activity.submit()
            }

            // Reports the click with a null parent and position 0 whichever item was clicked, so
            // the listener can tell items apart only by the view it receives. With no listener
            // set, the click is ignored.
            11 -> {
                val adapter = target as OptionItemAdapter
                val listener = adapter.itemClickListener
                if (listener != null) {
                    listener.onItemClick(null, view, 0)
                }
            }

            // Anchors the nappy-time options menu to imvNappyTime, not to the clicked view;
            // NappyTimeMenuListener receives the chosen item together with the fragment.
            12 -> {
                val fragment = target as NappyTimeFragment
                val activity = fragment.requireBaseActivity()
                val popupMenu = PopupMenu(activity, fragment.imvNappyTime)
                popupMenu.setOnMenuItemClickListener(NappyTimeMenuListener(fragment))
                popupMenu.inflate(R.menu.nappy_time_options)
                popupMenu.show()
            }

            // Hands the click to the row holder, which decides what the row does.
            13 -> {
                val adapter = target as RowAdapter.RowViewHolder
                adapter.onRowClicked(view)
            }

            // Acts as a toggle: a click while the popup is open closes it, and each opening
            // re-anchors it to the view just clicked, so one popup can serve several anchors.
            14 -> {
                val adapter = target as PopupOptionsFragment
                if (adapter.mOptionPopup.isShowing) {
                    adapter.mOptionPopup.dismiss()
                } else {
                    adapter.mOptionPopup.anchorView = view
                    adapter.mOptionPopup.show()
                }
            }

            // Only acts when the fragment in activity_container is an AttendancesFragment. With no
            // fragment, or another BaseMvpFragment, nothing happens, and a fragment that is not a
            // BaseMvpFragment makes the cast throw.
            15 -> {
                val activity = target as ReportActivity
                val currentFragment =
                    activity.supportFragmentManager.findFragmentById(R.id.activity_container) as BaseMvpFragment<*, *>?
                if (currentFragment != null) {
                    if (currentFragment is AttendancesFragment) {
                        val fragment: AttendancesFragment = currentFragment
                        val activity1 = fragment.requireBaseActivity()
                        // Builds the change-room dialog: the recycler lists the fragment's
                        // children through UserCheckAdapter, and the spinner offers the fragment's
                        // room list starting at index 0.
                        val builder = AlertDialog.Builder(activity1)
                        val inflater = LayoutInflater.from(fragment.requireBaseActivity())
                        val dialogView = inflater.inflate(
                            R.layout.dialog_change_child_room_multiple,
                            null
                        )
                        builder.setCancelable(true)
                        builder.setView(dialogView)
                        val recyclerView =
                            dialogView.findViewById<RecyclerView>(ItemIds.dialog_change_room_recycler_view)
                        DialogHelper.setupRecyclerView(
                            fragment.requireBaseActivity(),
                            recyclerView,
                            true,
                            true,
                            R.drawable.divider_line
                        )
                        DialogHelper.setupRecyclerView(
                            fragment.requireBaseActivity(),
                            recyclerView,
                            true,
                            true,
                            R.drawable.divider_line
                        )
                        val spnDate =
                            dialogView.findViewById<Spinner>(ItemIds.dialog_change_room_multiple_spn)
                        DialogHelper.setupSpinner(
                            fragment.requireBaseActivity(),
                            spnDate,
                            fragment.getRoomList(),
                            0,
                            null
                        )
                        val adapter = UserCheckAdapter(false, fragment.requireBaseActivity())
                        recyclerView.adapter = adapter
                        adapter.setItems(fragment.mChildren)
                        // The dialog is created before the Update button is wired, so
                        // ChangeRoomClickListener holds the same AlertDialog that is shown next,
                        // along with the dialog view and the adapter.
                        val alertDialog = builder.create()
                        val tvUpdate =
                            dialogView.findViewById<CustomClickTextView>(ItemIds.dialog_change_room_btn_update)
                        tvUpdate.setOnClickListener(
                            ChangeRoomClickListener(dialogView, fragment, adapter, alertDialog)
                        )
                        alertDialog.show()
                    }
                }
            }

            // Opens a fixed terms page through MediaHelper, with the terms-and-conditions string
            // as its title.
            16 -> {
                val fragment = target as AboutFragment
                MediaHelper.openUrl(
                    fragment.requireBaseActivity(),
                    "https://www.vendor.example/eula.html",
                    fragment.getString(R.string.term_and_conditions)
                )
            }

            17 -> {
                val activity = target as ResetPasswordActivity
                activity.submit()
            }

            // Sends the roster date for the activity's calendar: mCal's time is formatted as
            // yyyy-MM-dd and sent in the Status field. The cast requires the fragment to be hosted
            // by a RosterActivity.
            18 -> {
                val fragment = target as RosterFragment
                val parentActivity = fragment.requireBaseActivity() as RosterActivity
                val time = parentActivity.mCal.time
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                var dateSelected: String? = null
                try {
                    dateSelected = format.format(time)
                } catch (ex: Exception) {
                }
                // The request is only built when formatting gave a non-empty string. An exception
                // from format leaves dateSelected null and skips the call without any message.
                if (dateSelected != null && !dateSelected.isEmpty()) {
                    val presenter = parentActivity.getPresenter()
                    val body = JsonObject()
                    // Each preference read falls back to an empty string when the preferences
                    // object is null or the key is missing, so the body always carries StaffId,
                    // Token and CentreId keys.
                    body.addProperty(
                        "StaffId",
                        AppPreferences.preferences?.getString("pref_user_id", "") ?: ""
                    )
                    body.addProperty(
                        "Token",
                        AppPreferences.preferences?.getString("pref_user_tkn", "") ?: ""
                    )
                    body.addProperty(
                        "CentreId",
                        AppPreferences.preferences?.getString("pref_centre_id", "") ?: ""
                    )
                    body.addProperty("Status", dateSelected)
                    // The server receives these fields nested under the "staff" key. The response
                    // goes to RosterResponseHandler, built with the activity's presenter.
                    val finalBody = JsonObject()
                    finalBody.add("staff", body)
                    ApiClient().service.setRosterStatus(finalBody)
                        .enqueue(RosterResponseHandler(presenter))
                }
            }

            // Picks the filter menu from the view pager's page: index 1 shows the task filter and
            // every other index shows the diary filter, so the menu follows the tab in view.
            19 -> {
                val activity = target as StaffDiaryActivity
                val tvSetting = activity.findCachedView(
                    ItemIds.staff_diary_tv_filter
                ) as CustomTextView
                val popup = PopupMenu(activity, tvSetting, 0, 0, R.style.Custom_Popup_Background)
                popup.setOnMenuItemClickListener(MenuItemClickHandler(activity))
                popup.inflate(
                    if ((activity.findCachedView(
                            ItemIds.staffDiaryViewPager
                        ) as ViewPager).currentItem == 1
                    ) R.menu.task_filter else R.menu.diary_filter
                )
                popup.show()
            }

            // Asks for confirmation with the calendar title and the add-events message.
            // DeletePostAction, built with this item, is the action passed for the positive
            // button.
            20 -> {
                val viewStaffDiary = target as StaffDiaryItem
                DialogHelper.showConfirmDialog(
                    viewStaffDiary.requireBaseActivity(),
                    viewStaffDiary.getString(R.string.calendar),
                    viewStaffDiary.getString(
                        R.string.add_events_to_calendar
                    ),
                    viewStaffDiary.getString(
                        R.string.ok
                    ),
                    viewStaffDiary.getString(
                        R.string.cancel
                    ), DeletePostAction(viewStaffDiary), null, true
                )
            }

            // Nothing happens unless one of the two radio buttons is checked. If both were
            // checked, Attending wins because it is tested first.
            21 -> {
                val activity = target as StaffMeetingDetailsActivity
                val isAttending =
                    (activity.findCachedView(ItemIds.meeting_detail_rb_attending) as RadioButton).isChecked
                val isNotAttending =
                    (activity.findCachedView(ItemIds.meeting_detail_rb_apologies) as RadioButton).isChecked
                if (isAttending || isNotAttending) {
                    val status = if (isAttending) {
                        "Attending"
                    } else {
                        "Apologies"
                    }
                    val presenter = activity.getPresenter()
                    val id = activity.mMeeting.id
                    // Loading is shown before the request starts. presenter.view is read with ?.,
                    // so when it is null the indicator is skipped but the request still goes out.
                    presenter.view?.showLoading()
                    val body = JsonObject()
                    body.addProperty("Id", id)
                    body.addProperty("StaffId", UserSession.getUserId())
                    body.addProperty("Token", UserSession.getToken())
                    body.addProperty("Staff", UserSession.getStaffName())
                    body.addProperty("CentreId", UserSession.getCentreId())
                    body.addProperty("Attendance", status)
                    val finalBody = JsonObject()
                    finalBody.add("staffMeeting", body)
                    // The request is subscribed on the io scheduler and its results are observed
                    // on the main thread, so MeetingAttendanceConsumer and PresenterErrorConsumer
                    // run where they can touch the UI; the completion action does nothing.
                    val disposable = ApiClient().service.updateMeetingAttendance(finalBody).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribeOn(Schedulers.io())
                        .subscribe(
                            MeetingAttendanceConsumer(presenter),
                            PresenterErrorConsumer(
                                presenter
                            ), Functions.EMPTY_ACTION
                        )
                    OpenHashSet<Any>().add(disposable)
                }
            }

            // Opens the activity's PDF URL through MediaHelper with an empty title.
            22 -> {
                val activity = target as TimelinePdfViewActivity
                MediaHelper.openUrl(activity, activity.pdfUrl, "")
            }

            // Posts a comment only when the comment field passes validateRequired; otherwise
            // nothing else runs. Loading is shown and the keyboard hidden before the request, and
            // the text is read after validation, so the text sent is the text that passed the
            // check.
            23 -> {
                val view1 = target as MessageView
                if (DialogHelper.validateRequired(view1.findCachedView(ItemIds.add_comment_edt_message) as CustomEditText)) {
                    view1.mView.showLoading()
                    DialogHelper.hideSoftKeyboard(view1.mAct)
                    val messageId = view1.mMedia.id
                    val message =
                        (view1.findCachedView(ItemIds.add_comment_edt_message) as CustomEditText)
                            .text.toString()
                    val commentCallback = view1.mCommentCallback
                    val body = JsonObject()
                    body.addProperty("Id", messageId)
                    body.addProperty(
                        "Token",
                        AppPreferences.preferences?.getString("pref_user_tkn", "") ?: ""
                    )
                    body.addProperty(
                        "UserId",
                        AppPreferences.preferences?.getString("pref_user_id", "") ?: ""
                    )
                    body.addProperty("Comment", message)
                    body.addProperty(
                        "CentreId",
                        AppPreferences.preferences?.getString("pref_centre_id", "") ?: ""
                    )
                    // The fields go under the "message" key. The call's outcome is handed to
                    // CommentResponseCallback, which wraps the view's own comment callback.
                    val finalBody = JsonObject()
                    finalBody.add("message", body)
                    val newCommentObservable = ApiClient().service.addComment(finalBody)
                    newCommentObservable.enqueue(
                        CommentResponseCallback(commentCallback)
                    )
                }
            }

            // Clears the search: the text is emptied and the close button is hidden with
            // INVISIBLE, so it keeps its layout space. onSearchCleared is sent only if a listener
            // is set.
            24 -> {
                val view12 = target as SearchView
                val message =
                    view12.findCachedView(ItemIds.search_view_edt_search) as CustomEditText
                message.setText("")
                val imgClear =
                    view12.findCachedView(
                        ItemIds.search_view_btn_close
                    ) as ImageView
                imgClear.visibility = View.INVISIBLE
                val listener = view12.searchListener
                if (listener != null) {
                    listener.onSearchCleared()
                }
            }

            // Forwards an item click to the list's swipe listener. The !! throws if the item has
            // no list, and a position of -1 or a missing listener drops the click.
            25 -> {
                val itemClickListener = target as SwipeItemView
                val listView = itemClickListener.swipeListView!!
                val position = itemClickListener.position
                val swipeListener = listView.swipeListener
                if (swipeListener != null && position != -1) {
                    swipeListener.onSwipeItemClick(position)
                }
            }

            // The four required checks are joined with &&, so they stop at the first field that
            // fails, in the order first name, surname, phone, email; later fields are not
            // validated on that click.
            26 -> {
                val itemClickListener = target as WaitListStep1Fragment
                if (DialogHelper.validateRequired(itemClickListener.findCachedView(ItemIds.wait_list_step_1_edt_first_name) as CustomEditText)
                    && DialogHelper.validateRequired(
                        itemClickListener.findCachedView(
                            ItemIds.wait_list_step_1_edt_sur_name
                        ) as CustomEditText
                    )
                    && DialogHelper.validateRequired(
                        itemClickListener.findCachedView(
                            ItemIds.wait_list_step_1_edt_phone
                        ) as CustomEditText
                    )
                    && DialogHelper.validateRequired(
                        itemClickListener.findCachedView(
                            ItemIds.wait_list_step_1_edt_email
                        ) as CustomEditText
                    )
                ) {
                    // Only after all four pass are the values copied into a new WaitListEntity,
                    // with the relationship taken from the spinner's selected item. The entity
                    // reaches step 2 in its arguments under "waitlist_entity", the key step 2
                    // reads back.
                    val entity = WaitListEntity()
                    entity.phone =
                        (itemClickListener.findCachedView(ItemIds.wait_list_step_1_edt_phone) as CustomEditText).text.toString()
                    entity.email =
                        (itemClickListener.findCachedView(ItemIds.wait_list_step_1_edt_email) as CustomEditText).text.toString()
                    entity.parentSurName =
                        (itemClickListener.findCachedView(ItemIds.wait_list_step_1_edt_sur_name) as CustomEditText).text.toString()
                    entity.parentFirstName =
                        (itemClickListener.findCachedView(ItemIds.wait_list_step_1_edt_first_name) as CustomEditText).text.toString()
                    entity.relationship = (itemClickListener.findCachedView(
                        ItemIds.wait_list_step_1_spn_relationship
                    ) as Spinner).selectedItem.toString()
                    val fragment = WaitListStep2Fragment()
                    val bundle = Bundle()
                    bundle.putSerializable("waitlist_entity", entity)
                    fragment.arguments = bundle
                    itemClickListener.requireBaseActivity().replaceFragment(fragment, true)
                }
            }

            // Builds child 1's day list from the checked boxes in cbDays1's order, joining names
            // with commas. mon is written without a comma, and the others add one unless the list
            // is still empty, so mon, wed and fri checked in that order give mon,wed,fri. A
            // checked box whose id matches none of the first four cases is written as fri.
            27 -> {
                val itemClickListener = target as WaitListStep2Fragment
                val daysChildren1 = StringBuilder()
                for (checkBox in itemClickListener.cbDays1) {
                    if (!checkBox.isChecked) {
                        continue
                    }
                    when (checkBox.id) {
                        R.id.wait_list_step_2_cb_day_mon_1 -> daysChildren1.append(
                            "mon"
                        )

                        R.id.wait_list_step_2_cb_day_tue_1 -> daysChildren1.append(
                            if (daysChildren1.toString()
                                    .isEmpty()
                            ) "tue" else ",tue"
                        )

                        R.id.wait_list_step_2_cb_day_wed_1 -> daysChildren1.append(
                            if (daysChildren1.toString()
                                    .isEmpty()
                            ) "wed" else ",wed"
                        )

                        R.id.wait_list_step_2_cb_day_thu_1 -> daysChildren1.append(
                            if (daysChildren1.toString()
                                    .isEmpty()
                            ) "thu" else ",thu"
                        )

                        else -> daysChildren1.append(
                            if (daysChildren1.toString()
                                    .isEmpty()
                            ) "fri" else ",fri"
                        )
                    }
                }
                // If child 1's first name fails validation, nothing more happens on this click. If
                // it passes but no day is checked, the please-select-day message is shown instead
                // of moving on.
                if (DialogHelper.validateRequired(itemClickListener.findCachedView(ItemIds.wait_list_step_2_edt_first_name_1) as CustomEditText)) {
                    if (daysChildren1.toString()
                            .isNotEmpty()
                    ) {
                        // Reads the entity that step 1 stored under "waitlist_entity" and fills
                        // child 1's fields into it. If that argument is missing, the click returns
                        // silently.
                        val entity =
                            itemClickListener.requireArguments().getSerializable("waitlist_entity") as WaitListEntity?
                                ?: return
                        entity.child1Days = daysChildren1.toString()
                        entity.child1Age = (itemClickListener.findCachedView(
                            ItemIds.wait_list_step_2_spn_age_1
                        ) as Spinner).selectedItem.toString()
                        entity.child1SurName = (itemClickListener.findCachedView(
                            ItemIds.wait_list_step_2_edt_sur_name_1
                        ) as CustomEditText).text.toString()
                        entity.child1FirstName = (itemClickListener.findCachedView(
                            ItemIds.wait_list_step_2_edt_first_name_1
                        ) as CustomEditText).text.toString()
                        entity.child1Gender = (itemClickListener.findCachedView(
                            ItemIds.wait_list_step_2_spn_gender_1
                        ) as Spinner).selectedItem.toString()
                        // A second child is only taken when its section is visible. Then its first
                        // name must pass validation and at least one day must be checked, or the
                        // click stops without moving to step 3.
                        if ((itemClickListener.findCachedView(ItemIds.wait_list_step_2_ll_child_2) as LinearLayout).visibility == View.VISIBLE) {
                            if (DialogHelper.validateRequired(
                                    itemClickListener.findCachedView(
                                        ItemIds.wait_list_step_2_edt_first_name_2
                                    ) as CustomEditText
                                )
                            ) {
                                // Child 2's days are joined the same way as child 1's, from
                                // cbDays2 in its own order.
                                val daysChildren2 = StringBuilder()
                                for (checkBox in itemClickListener.cbDays2) {
                                    if (checkBox.isChecked) {
                                        when (checkBox.id) {
                                            R.id.wait_list_step_2_cb_day_mon_2 -> {
                                                daysChildren2.append(
                                                    "mon"
                                                )
                                            }

                                            R.id.wait_list_step_2_cb_day_tue_2 -> {
                                                daysChildren2.append(
                                                    if (daysChildren2.toString()
                                                            .isEmpty()
                                                    ) "tue" else ",tue"
                                                )
                                            }

                                            R.id.wait_list_step_2_cb_day_wed_2 -> {
                                                daysChildren2.append(
                                                    if (daysChildren2.toString()
                                                            .isEmpty()
                                                    ) "wed" else ",wed"
                                                )
                                            }

                                            R.id.wait_list_step_2_cb_day_thu_2 -> {
                                                daysChildren2.append(
                                                    if (daysChildren2.toString()
                                                            .isEmpty()
                                                    ) "thu" else ",thu"
                                                )
                                            }

                                            else -> {
                                                daysChildren2.append(
                                                    if (daysChildren2.toString()
                                                            .isEmpty()
                                                    ) "fri" else ",fri"
                                                )
                                            }
                                        }
                                    }
                                }
                                // A second child with no days shows the same message as child 1
                                // and keeps the user on step 2.
                                if (daysChildren2.toString().isEmpty()) {
                                    itemClickListener.showMessage(R.string.msg_please_select_day)
                                    return
                                }
                                entity.child2Days = daysChildren2.toString()
                                entity.child2Age = (itemClickListener.findCachedView(
                                    ItemIds.wait_list_step_2_spn_age_2
                                ) as Spinner).selectedItem.toString()
                                entity.child2SurName = (itemClickListener.findCachedView(
                                    ItemIds.wait_list_step_2_edt_sur_name_2
                                ) as CustomEditText).text.toString()
                                entity.child2FirstName = (itemClickListener.findCachedView(
                                    ItemIds.wait_list_step_2_edt_first_name_2
                                ) as CustomEditText).text.toString()
                                entity.child2Gender = (itemClickListener.findCachedView(
                                    ItemIds.wait_list_step_2_spn_gender_2
                                ) as Spinner).selectedItem.toString()
                            } else {
                                return
                            }
                        } else {
                            // With the second section hidden, every child-2 field is set to an
                            // empty string, so step 3 gets defined values for them rather than
                            // whatever the entity already held.
                            entity.child2Age = ""
                            entity.child2Days = ""
                            entity.child2Gender = ""
                            entity.child2SurName = ""
                            entity.child2FirstName = ""
                        }
                        // Step 3 receives the updated entity under the same key, so each step adds
                        // to what the previous one collected.
                        val fragment = WaitListStep3Fragment()
                        val bundle = Bundle()
                        bundle.putSerializable("waitlist_entity", entity)
                        fragment.arguments = bundle
                        itemClickListener.requireBaseActivity().replaceFragment(fragment, true)
                    } else {
                        itemClickListener.showMessage(R.string.msg_please_select_day)
                    }
                }
            }

            // Forwards the control view and the clicked view to StyledPlayerControlView.a.
            28 -> {
                val itemClickListener = target as StyledPlayerControlView
                StyledPlayerControlView.a(itemClickListener, view)
            }

            else -> {
                // Covers kind 29 and any other kind. The value of r() chooses what is passed to f:
                // 0 passes F0, 1 passes K0, and any other value dismisses G0 and returns without
                // calling f.
                val listener = target as StyledPlayerControlView.g_2
                val controlView = listener.`this$0`
                val adapter = when (listener.r()) {
                    0 -> {
                        controlView.F0
                    }

                    1 -> {
                        controlView.K0
                    }

                    else -> {
                        controlView.G0.dismiss()
                        return
                    }
                }
                controlView.f(adapter)
            }
        }
    }

}
