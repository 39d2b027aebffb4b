/*
 * Routes clicks from many list rows, one booking day view and a bar chart through a single
 * View.OnClickListener. Each public constructor fixes an action id and stores two references, and
 * onClick switches on that id, casts both references back to their concrete types and runs the
 * matching branch. Most branches read the holder's adapter position at click time, look the item
 * up in the adapter's items and hand it to the adapter's listener. Others toggle a flag on the
 * item and redraw rows, open media or a preview screen, or send a casual booking request. An
 * instance never changes after construction.
 */
package app.click

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner

import app.activity.ActivityAdapter
import app.album.AlbumAdapter
import app.network.ApiClient
import app.attendance.AttendanceAdapter
import app.booking.BookingCallback
import app.centre.CentreItemAdapter
import app.chart.BarChartModel
import app.checkitem.CheckItemAdapter
import app.checklist.ChecklistAdapter
import app.contact.ContactAdapter
import app.diary.DiaryAdapter
import app.diaryentry.DiaryEntryAdapter
import app.document.DocumentAdapter
import ids.ItemIds
import app.library.LibraryAdapter
import app.librarygrid.LibraryGridAdapter
import app.media.MediaAdapter
import app.notice.NoticeAdapter
import app.observation.ObservationAdapter
import app.outcome.OutcomeAdapter
import app.outcome.OutcomeGroupAdapter
import app.photo.PhotoGridAdapter
import app.playgroup.PlaygroupAdapter
import app.preview.PreviewAdapter
import reportlist.ReportAdapter
import app.reportcheck.ReportCheckAdapter
import app.rollcall.RollCallAdapter
import app.room.RoomAdapter
import app.shift.ShiftAdapter
import app.user.UserAdapter
import app.usercheck.UserCheckAdapter
import app.utils.MediaHelper
import app.utils.UserSession

import au.com.dortelio.entity.LibraryEntity
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.entity.OutcomeEntity
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.RoomEntity
import au.com.dortelio.entity.SettingEntity
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.casualbooking.CasualBookingActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.DayAvailabilityView
import au.com.dortelio.ui.view.barchart.BarChart

import com.google.gson.JsonObject

/**
 * Shared click listener; [actionId] picks the handler that runs,
 * [target] and [holder] are the two references that handler works on.
 */
class ClickDispatcher : View.OnClickListener {

    /**
     * Selects the onClick branch and is set only by the constructor used, from 0 to 29; no branch
     * matches 29, so it falls to the else branch.
     */
    val actionId: Int
    /**
     * For most ids this is the adapter. For ids 9, 15 and 23 it is the row holder, for 2 the
     * activity and for 29 the chart; onClick casts it back according to actionId.
     */
    val target: Any
    /**
     * The second reference: the row holder in most branches, the adapter for ids 9, 15 and 23, the
     * day view for 2 and the chart model for 29.
     */
    val holder: Any

    // Constructors for each adapter use site
    constructor(adapter: SettingAdapter, holder: SettingAdapter.SettingHolder)
        : this(0, adapter, holder)
    constructor(adapter: CentreItemAdapter, holder: CentreItemAdapter.CentreItemViewHolder)
        : this(1, adapter, holder)
    /**
     * Not tied to a list row: the activity supplies the spinners, lists and presenter, and the day
     * view supplies the attendance date of the tapped day.
     */
    constructor(activity: CasualBookingActivity, holder: DayAvailabilityView)
        : this(2, activity, holder)
    constructor(adapter: AttendanceAdapter, holder: AttendanceAdapter.AttendanceViewHolder)
        : this(3, adapter, holder)
    constructor(adapter: ReportAdapter, holder: ReportAdapter.ReportHolder)
        : this(4, adapter, holder)
    constructor(adapter: PlaygroupAdapter, holder: PlaygroupAdapter.PlaygroupHolder)
        : this(5, adapter, holder)
    constructor(adapter: UserAdapter, holder: UserAdapter.UserHolder)
        : this(6, adapter, holder)
    constructor(adapter: RollCallAdapter, holder: RollCallAdapter.RollCallHolder)
        : this(7, adapter, holder)
    constructor(adapter: MediaAdapter, holder: MediaAdapter.MediaHolder)
        : this(8, adapter, holder)
    /**
     * Takes the holder first and stores it in target, so branch 9 casts target to the holder and
     * holder to the adapter.
     */
    constructor(holder: OutcomeAdapter.OutcomeHolder, owner: OutcomeAdapter)
        : this(9, holder, owner)
    constructor(adapter: OutcomeGroupAdapter, holder: OutcomeGroupAdapter.OutcomeGroupHolder)
        : this(10, adapter, holder)
    constructor(adapter: LibraryAdapter, holder: LibraryAdapter.LibraryHolder)
        : this(11, adapter, holder)
    constructor(adapter: LibraryGridAdapter, holder: LibraryGridAdapter.LibraryGridHolder)
        : this(12, adapter, holder)
    constructor(adapter: NoticeAdapter, holder: NoticeAdapter.NoticeViewHolder)
        : this(13, adapter, holder)
    constructor(adapter: ObservationAdapter, holder: ObservationAdapter.ObservationViewHolder)
        : this(14, adapter, holder)
    /**
     * Holder-first like the outcome overload, so branch 15 reads the holder from target.
     */
    constructor(holder: DiaryAdapter.DiaryViewHolder, owner: DiaryAdapter)
        : this(15, holder, owner)
    constructor(adapter: AlbumAdapter, holder: AlbumAdapter.AlbumHolder)
        : this(16, adapter, holder)
    constructor(adapter: PhotoGridAdapter, holder: PhotoGridAdapter.PhotoGridViewHolder)
        : this(17, adapter, holder)
    constructor(adapter: PreviewAdapter, holder: PreviewAdapter.PreviewHolder)
        : this(18, adapter, holder)
    constructor(adapter: CheckItemAdapter, holder: CheckItemAdapter.CheckItemViewHolder)
        : this(19, adapter, holder)
    constructor(adapter: ContactAdapter, holder: ContactAdapter.ContactViewHolder)
        : this(20, adapter, holder)
    constructor(adapter: ReportCheckAdapter, holder: ReportCheckAdapter.ReportCheckHolder)
        : this(21, adapter, holder)
    constructor(adapter: ShiftAdapter, holder: ShiftAdapter.ShiftHolder)
        : this(22, adapter, holder)
    /**
     * Holder-first as well, and branch 23 reads it from target.
     */
    constructor(holder: RoomAdapter.RoomHolder, owner: RoomAdapter)
        : this(23, holder, owner)
    constructor(adapter: DiaryEntryAdapter, holder: DiaryEntryAdapter.DiaryEntryViewHolder)
        : this(24, adapter, holder)
    constructor(adapter: ActivityAdapter, holder: ActivityAdapter.ActivityHolder)
        : this(25, adapter, holder)
    constructor(adapter: ChecklistAdapter, holder: ChecklistAdapter.ChecklistViewHolder)
        : this(26, adapter, holder)
    constructor(adapter: UserCheckAdapter, holder: UserCheckAdapter.UserCheckHolder)
        : this(27, adapter, holder)
    constructor(adapter: DocumentAdapter, holder: DocumentAdapter.DocumentHolder)
        : this(28, adapter, holder)
    /**
     * onClick has no explicit branch for 29; these two types are handled by the else branch.
     */
    constructor(chart: BarChart, model: BarChartModel)
        : this(29, chart, model)

    /**
     * Private, so each id can only be paired with the argument types its public constructor
     * demands; every cast in onClick depends on that pairing.
     */
    private constructor(actionId: Int, target: Any, holder: Any) {
        this.actionId = actionId
        this.target = target
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (actionId) {
            0 -> { // SettingAdapter
                val t = target as SettingAdapter
                val h = holder as SettingAdapter.SettingHolder
                // The row's item is cast to SettingEntity, and 0 is passed as the position instead
                // of the row position.
                t.listener!!.onItemClick(t.items[h.adapterPosition] as SettingEntity, v, 0)
            }
            1 -> { // CentreItemAdapter
                val t = target as CentreItemAdapter
                val h = holder as CentreItemAdapter.CentreItemViewHolder
                // Unlike the settings branch, the real row position goes to the listener as the
                // third argument.
                t.listener!!.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            2 -> { // CasualBookingActivity
                val t = target as CasualBookingActivity
                val h = holder as DayAvailabilityView
                // The spinner under the room-list id gives the index into userList, and the
                // spinner under the filter id gives the index into roomAdapter. Each lookup yields
                // null when its list or adapter is null.
                val user = t.userList?.get(t.findViewById<Spinner>(ItemIds.report_list_spn_room).selectedItemPosition)
                val room = t.roomAdapter?.getItem(t.findViewById<Spinner>(ItemIds.report_list_spn_filter).selectedItemPosition) as RoomEntity?
                if (user != null && room != null && !room.roomId.isNullOrEmpty()) {
                    // Reached only with a user, a room and a non-empty room id. The presenter is
                    // passed to BookingCallback together with the activity.
                    val p = t.bookingPresenter()
                    // Index map for the fields below: 0 room name, 1 room id, 2 child id, 3 child
                    // name, 4 attendance date of the tapped day.
                    val params = arrayOf(room.roomName, room.roomId, user.childId, user.name, h.dayAvailability!!.attendanceDate)
                    // Loading is shown before the call is queued. If the presenter has no view,
                    // nothing is shown, but the request is still sent.
                    p.view?.showLoading()
                    // Session values identify the parent, token and centre; the rest come from
                    // params.
                    val bookingObject = JsonObject().apply {
                        addProperty("ParentId", UserSession.parentId())
                        addProperty("Token", UserSession.getToken())
                        addProperty("CentreId", UserSession.getCentreId())
                        addProperty("ParentName", UserSession.getParentName())
                        addProperty("RoomId", params[1])
                        addProperty("Room", params[0])
                        addProperty("ChildId", params[2])
                        addProperty("ChildName", params[3])
                        addProperty("AttendanceDate", params[4])
                    }
                    // The body nests every field under one key, e.g. {"booking": {"ParentId": ...,
                    // "RoomId": ..., "AttendanceDate": ...}}.
                    val requestObject = JsonObject().apply { add("booking", bookingObject) }
                    // enqueue queues the call and returns at once, so onClick ends before the
                    // server answers and BookingCallback receives the outcome.
                    ApiClient().service.addCasualBooking(requestObject).enqueue(BookingCallback(t, p))
                }
            }
            3 -> { // AttendanceAdapter
                val t = target as AttendanceAdapter
                val h = holder as AttendanceAdapter.AttendanceViewHolder
                // Always passes 0 as the position, whatever row was tapped.
                t.listener!!.onItemClick(t.items[h.adapterPosition], v, 0)
            }
            4 -> { // ReportAdapter
                val t = target as ReportAdapter
                val h = holder as ReportAdapter.ReportHolder
                // Uses absoluteAdapterPosition here, where most branches use adapterPosition.
                t.listener!!.onItemClick(t.items[h.absoluteAdapterPosition], v, 0)
            }
            5 -> { // PlaygroupAdapter
                val t = target as PlaygroupAdapter
                val h = holder as PlaygroupAdapter.PlaygroupHolder
                // Uses a safe call, so with no listener set the click does nothing.
                t.listener?.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            6 -> { // UserAdapter
                val t = target as UserAdapter
                val h = holder as UserAdapter.UserHolder
                // Toggles the user's check flag and redraws only that row; no listener is told.
                val user = t.items[h.adapterPosition] as UserEntity
                user.isChecked = !user.isChecked
                t.notifyItemChanged(h.adapterPosition)
            }
            7 -> { // RollCallAdapter
                val t = target as RollCallAdapter
                val h = holder as RollCallAdapter.RollCallHolder
                t.listener?.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            8 -> { // MediaAdapter
                val t = target as MediaAdapter
                val h = holder as MediaAdapter.MediaHolder
                val media = t.items[h.adapterPosition] as MediaEntity
                // The item's url and post are passed to MediaHelper together with the adapter's
                // context.
                MediaHelper.openMedia(t.context, media.url, media.post)
            }
            9 -> { // OutcomeAdapter — target is the row holder, holder is the adapter
                val row = target as OutcomeAdapter.OutcomeHolder
                val a = holder as OutcomeAdapter
                // A negative position means the holder is not bound to an item (RecyclerView
                // reports -1), so the click is dropped rather than indexing items.
                if (row.adapterPosition >= 0) {
                    val item = a.items[row.adapterPosition] as OutcomeEntity
                    item.isSelected = !item.isSelected
                    a.notifyItemChanged(row.adapterPosition)
                }
            }
            10 -> { // OutcomeGroupAdapter
                val t = target as OutcomeGroupAdapter
                val h = holder as OutcomeGroupAdapter.OutcomeGroupHolder
                val item = t.items[h.adapterPosition] as OutcomeEntity
                // Flips the row checkbox first, then copies its new state into the item, so the
                // rebind triggered by notifyItemChanged shows the same value; e.g. an unchecked
                // box becomes checked and isSelected becomes true.
                h.itemView.findViewById<CheckBox>(ItemIds.item_phoenix_cup_cb).isChecked =
                    !h.itemView.findViewById<CheckBox>(ItemIds.item_phoenix_cup_cb).isChecked
                item.isSelected = h.itemView.findViewById<CheckBox>(ItemIds.item_phoenix_cup_cb).isChecked
                t.notifyItemChanged(h.adapterPosition)
            }
            11 -> { // LibraryAdapter
                val t = target as LibraryAdapter
                val h = holder as LibraryAdapter.LibraryHolder
                val item = t.items[h.adapterPosition] as LibraryEntity
                // The item is cast to LibraryEntity and the position is always 0.
                t.listener?.onItemClick(item, v, 0)
            }
            12 -> { // LibraryGridAdapter
                val t = target as LibraryGridAdapter
                val h = holder as LibraryGridAdapter.LibraryGridHolder
                // Same handling as the list variant above, for the grid adapter.
                val item = t.items[h.adapterPosition] as LibraryEntity
                t.listener?.onItemClick(item, v, 0)
            }
            13 -> { // NoticeAdapter
                val t = target as NoticeAdapter
                val h = holder as NoticeAdapter.NoticeViewHolder
                // Uses absoluteAdapterPosition for both the item lookup and the position passed
                // on.
                t.listener?.onItemClick(t.items[h.absoluteAdapterPosition], v, h.absoluteAdapterPosition)
            }
            14 -> { // ObservationAdapter
                val t = target as ObservationAdapter
                val h = holder as ObservationAdapter.ObservationViewHolder
                t.listener?.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            15 -> { // DiaryAdapter
                val h = target as DiaryAdapter.DiaryViewHolder
                val a = holder as DiaryAdapter
                // Skips unbound holders, as in branch 9.
                if (h.adapterPosition >= 0) {
                    a.listener?.onItemClick(a.items[h.adapterPosition], v, h.adapterPosition)
                }
            }
            16 -> { // AlbumAdapter
                val t = target as AlbumAdapter
                val h = holder as AlbumAdapter.AlbumHolder
                t.listener?.onItemClick(t.items[h.adapterPosition], v, 0)
            }
            17 -> { // PhotoGridAdapter
                val t = target as PhotoGridAdapter
                val h = holder as PhotoGridAdapter.PhotoGridViewHolder
                t.listener?.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            18 -> { // PreviewAdapter
                val t = target as PreviewAdapter
                val h = holder as PreviewAdapter.PreviewHolder
                // Opens PreviewActivity for the adapter's whole media path rather than for a
                // single item.
                val context = t.context
                val mediaPath = t.mediaPath
                val position = h.adapterPosition
                val intent = Intent(context, PreviewActivity::class.java).apply {
                    putExtra("intent_preview_media", mediaPath)
                    putExtra("intent_preview_is_local", false)
                    // The tapped position goes under the media_post extra, and the media is
                    // flagged as not local.
                    putExtra("intent_preview_media_post", position)
                }
                context.startActivity(intent)
            }
            19 -> { // CheckItemAdapter
                val t = target as CheckItemAdapter
                val h = holder as CheckItemAdapter.CheckItemViewHolder
                // Acts only in multi-select mode and only on an unchecked item. The listener
                // receives the row checkbox, after its state is flipped, instead of the clicked
                // view.
                if (t.multiSelect && !t.items[h.adapterPosition].isChecked) {
                    h.checkBox.isChecked = !h.checkBox.isChecked
                    t.listener!!.onItemClick(t.items[h.adapterPosition], h.checkBox, h.adapterPosition)
                }
            }
            20 -> { // ContactAdapter
                val t = target as ContactAdapter
                val h = holder as ContactAdapter.ContactViewHolder
                // Passes no item, only the position, so the listener must resolve the row itself.
                t.listener?.onItemClick(null, v, h.adapterPosition)
            }
            21 -> { // ReportCheckAdapter
                val t = target as ReportCheckAdapter
                val h = holder as ReportCheckAdapter.ReportCheckHolder
                // Toggles the report and redraws its row, but calls the listener only when the
                // report becomes checked; unchecking is silent.
                val report = t.items[h.adapterPosition] as ReportEntity
                report.isChecked = !report.isChecked
                t.notifyItemChanged(h.adapterPosition)
                if (report.isChecked) {
                    t.listener?.onItemClick(report, v, 0)
                }
            }
            22 -> { // ShiftAdapter
                val t = target as ShiftAdapter
                val h = holder as ShiftAdapter.ShiftHolder
                t.listener?.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            23 -> { // RoomAdapter.RoomHolder
                val row = target as RoomAdapter.RoomHolder
                val adapter = holder as RoomAdapter
                // Skips unbound holders before reading items.
                if (row.adapterPosition >= 0) {
                    val entity = adapter.items[row.adapterPosition] as RoomEntity
                    // Single selection: tapping the room that is already checked does nothing.
                    // Otherwise the previous selectedRoom is unchecked, the tapped room is stored
                    // and checked, and the listener is told.
                    if (!entity.isChecked) {
                        row.checkBox.isChecked = true
                        adapter.selectedRoom?.isChecked = false
                        adapter.selectedRoom = entity
                        entity.isChecked = true
                        // The whole list is redrawn because two rows change and the old row's
                        // position is not tracked.
                        adapter.notifyDataSetChanged()
                        adapter.listener?.onItemClick(entity, v, 0)
                    }
                }
            }
            24 -> { // DiaryEntryAdapter
                val t = target as DiaryEntryAdapter
                val h = holder as DiaryEntryAdapter.DiaryEntryViewHolder
                // The value passed on is the clicked view's tag, cast to String, not an entry of
                // items.
                val tag = v.tag as String
                t.listener?.onItemClick(tag, v, h.adapterPosition)
            }
            25 -> { // ActivityAdapter
                val t = target as ActivityAdapter
                val h = holder as ActivityAdapter.ActivityHolder
                t.listener?.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            26 -> { // ChecklistAdapter
                val t = target as ChecklistAdapter
                val h = holder as ChecklistAdapter.ChecklistViewHolder
                // Like the contact branch, passes null with only the row position.
                t.listener?.onItemClick(null, v, h.adapterPosition)
            }
            27 -> { // UserCheckAdapter
                val t = target as UserCheckAdapter
                val h = holder as UserCheckAdapter.UserCheckHolder
                // Acts only when selected and users are non-empty and the holder is bound.
                if (!t.selected.isNullOrEmpty() && !t.users.isNullOrEmpty() && h.adapterPosition >= 0) {
                    val entity = t.users!![h.adapterPosition] as UserEntity
                    if (t.multiSelect) {
                        // In multi-select mode, returns when a user is already selected and the
                        // tapped user is the first selected one. With selectedUsers() = [A],
                        // tapping A returns, while tapping B continues.
                        if (!(t.selectedUsers().isEmpty() || entity.id != t.selectedUsers()[0].id)) {
                            return
                        }
                        // Finds the first checked user that is not a room object, unchecks
                        // selectedUsers()[0] and redraws the index where that user was found. Then
                        // the tapped user is toggled, so when A is that user, the check moves from
                        // A to B.
                        for ((index, user) in t.users!!.withIndex()) {
                            if (!user.isRoomObject && user.isChecked) {
                                t.selectedUsers()[0].isChecked = false
                                t.notifyItemChanged(index)
                                break
                            }
                        }
                        entity.isChecked = !entity.isChecked
                        t.notifyItemChanged(h.adapterPosition)
                    } else {
                        // Outside multi-select mode, the item and the row checkbox are flipped
                        // directly, with no adapter notification.
                        entity.isChecked = !entity.isChecked
                        h.checkBox.isChecked = !h.checkBox.isChecked
                    }
                }
            }
            28 -> { // DocumentAdapter
                val t = target as DocumentAdapter
                val h = holder as DocumentAdapter.DocumentHolder
                // Passes the document item and its row position to the listener, if one is set.
                t.listener?.onItemClick(t.items[h.adapterPosition], v, h.adapterPosition)
            }
            else -> { // BarChart
                // Handles id 29 and any unmatched id, casting to the chart types. The model is
                // handed to the chart's select listener if one is set.
                val t = target as BarChart
                val h = holder as BarChartModel
                t.selectListener?.onSelect(h)
            }
        }
    }
}
