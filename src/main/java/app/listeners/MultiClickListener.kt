/*
 * Routes click events from many screens, adapters and popups through one View.OnClickListener.
 * Each public constructor tags the wrapped object with a fixed integer code, and onClick switches
 * on that code, casts the object back to its type and runs that screen's action. The actions call
 * methods on the object, open pickers, dialogs and popups, start activities or a service, or build
 * nested Gson JSON bodies from UserSession values and send them through ApiClient. The only state
 * is the two fields, set once at construction and never changed, so one listener always does the
 * same thing for its object.
 */
package app.listeners

import adapters.PriceAdapter
import android.Manifest
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.PopupMenu
import attendancelist.AttendanceAdapter
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.CommentEntity
import au.com.dortelio.mvvm.base.BaseActivity
import au.com.dortelio.services.FileUploadService
import au.com.dortelio.services.SignatureUploadService
import au.com.dortelio.steppingstoneselc.R
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.childdetail.ChildDetailFragment
import au.com.dortelio.ui.childrencollage.ChildCollageActivity
import au.com.dortelio.ui.contact.ContactActivity
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.tagstaff.TagStaffActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import cards.CardAdapter
import childlist.ChildAdapter
import childprofile.AttendanceCallback
import childprofile.ChildProfileFragment
import com.google.gson.JsonObject
import com.pchmn.materialchips.ChipsInput
import comments.CommentAddedConsumer
import excursion.SignatureUploadCallback
import handlers.ErrorConsumers
import ids.ItemIds
import imagepicker.CameraOptionClickListener
import app.injury.ui.InjuryDetailFragment
import itemdetail.ItemDetailFragment
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import marketdetail.MarketDetailConsumer
import messages.MessageListConsumer
import app.network.ApiClient
import upload.UploadResultReceiver
import reports.ReportFragment
import selling.PriceItemClickListener
import timeinput.TimeInputFragment
import timeinput.TimeSetListener
import app.utils.DialogHelper
import utils.GalleryOptionClickListener
import app.utils.MediaHelper
import app.utils.UserSession
import app.roster.RosterFragment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import weblink.WebLinkFragment

class MultiClickListener : View.OnClickListener {

    /**
     * Selects the branch in onClick; the public constructors use 0 to 29, each value exactly once,
     * so no two target types share a code.
     */
    val kind: Int
    /**
     * The object the click acts on, stored as Any and cast back in onClick; the cast matches
     * because only the typed constructors supply the code paired with it.
     */
    val target : Any

    /**
     * When an argument fits several overloads, for example a subclass of BaseActivity that also
     * has its own constructor here, Kotlin picks the overload with the most specific parameter
     * type, so that screen gets its own code rather than 0.
     */
    constructor(v: TimeInputFragment) : this(26, v)

    constructor(v: ChildAdapter.ViewHolder) : this(29, v)

    constructor(v: InjuryDetailFragment) : this(18, v)

    constructor(v: ItemDetailFragment) : this(22, v)

    constructor(v: CardAdapter.ViewHolder) : this(4, v)

    constructor(v: WebLinkFragment) : this(24, v)

    constructor(v: ReportFragment) : this(8, v)

    constructor(v: AttendanceAdapter.ViewHolder) : this(28, v)

    constructor(v: BaseEntity) : this(17, v)

    constructor(v: BaseActivity) : this(0, v)

    constructor(v: AttendanceDetailActivity) : this(2, v)

    constructor(v: AddBoardCardActivity) : this(3, v)

    constructor(v: RosterFragment) : this(1, v)

    constructor(v: AddSellItemActivity) : this(5, v)

    constructor(v: MarketItemDetailActivity) : this(6, v)

    constructor(v: MarketListingActivity) : this(7, v)

    constructor(v: ChildDetailFragment) : this(9, v)

    constructor(v: ChildProfileFragment) : this(10, v)

    constructor(v: ChildCollageActivity) : this(11, v)

    constructor(v: ContactActivity) : this(12, v)

    constructor(v: StaffAddDocumentActivity) : this(13, v)

    constructor(v: EmployeeDetailsActivity) : this(14, v)

    constructor(v: ExcursionActivity) : this(15, v)

    constructor(v: FeedbackActivity) : this(16, v)

    constructor(v: AddMessageActivity) : this(19, v)

    constructor(v: MessageListActivity) : this(20, v)

    constructor(v: ParentDetailsActivity) : this(21, v)

    constructor(v: PreviewActivity) : this(23, v)

    constructor(v: AddPrivateNoteActivity) : this(25, v)

    constructor(v: PopupMenu) : this(27, v)

    /**
     * Private so no caller can pair a code with the wrong object type, which would make the cast
     * in onClick throw ClassCastException.
     */
    private constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Only code 29 reaches the else branch, since every other constructor code has its own case.
     */
    override fun onClick(view: View) {
        when(kind) {
            0 -> (target as BaseActivity).onLeftButtonClick()
            1 -> (target as RosterFragment).onActionButtonClick()
            2 -> (target as AttendanceDetailActivity).apply {
                // Go back one week and reload
                mCal.add(Calendar.WEEK_OF_YEAR, -1)
                loadAttendance(true)
            }
            3 -> (target as AddBoardCardActivity).apply {
                // The clicked view must be an EditText, or the cast throws ClassCastException
                // before any picker opens.
                DialogHelper.showDateTimePicker(
                        this, view as EditText,
                        Date(), null,
                        isTimePicker = false, isDateTime = false, listener = null
                )
            }
            4 -> (target as CardAdapter.ViewHolder).onClick(view)
            5 -> (target as AddSellItemActivity).apply {
                val activity = this
                val values = resources.getStringArray(R.array.itemPrice)
                // A modal ListPopupWindow anchored under the price field lists the
                // R.array.itemPrice strings; PriceItemClickListener receives the same array, the
                // activity and the popup itself, so it can map a selected position back to its
                // price string.
                ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle).apply {
                    setAdapter(PriceAdapter(activity, values))
                    anchorView = activity.findCachedView(ItemIds.add_market_item_tv_price) as CustomEditText?
                    isModal = true
                    setOnItemClickListener(PriceItemClickListener(values, activity, this))
                    show()
                }
            }
            6 -> (target as MarketItemDetailActivity).apply {
                // Nothing is sent unless the message field passes validateRequired; on failure the
                // click does nothing further here.
                if (DialogHelper.validateRequired(
                                findCachedView(ItemIds.market_detail_edt_message) as CustomEditText)) {
                    showLoading()
                    // The message text is trimmed before sending, so leading and trailing spaces
                    // never reach the server or the local comment.
                    val message = (findCachedView(ItemIds.market_detail_edt_message) as CustomEditText).text
                            .toString().trim()
                    // The comment entity is built locally with the current user and the current
                    // time so that CommentAddedConsumer can use it when the server confirms the
                    // post.
                    val commentEntity = CommentEntity().apply {
                        this.comment = message
                        this.user = UserSession.getUser()
                        this.dateAdded = BaseEntity().DateEntity(System.currentTimeMillis())
                    }
                    val presenter = getPresenter()
                    val id = getItem().id
                    val messageObject = JsonObject().apply {
                        addProperty("Comment", commentEntity.comment)
                        addProperty("Id", id)
                        addProperty("UserId", UserSession.getUserId())
                        addProperty("Token", UserSession.getToken())
                        addProperty("Username", UserSession.getUsername())
                        addProperty("CentreId", UserSession.getCentreId())
                    }
                    val request = JsonObject().apply {
                        add("message", messageObject)
                    }
                    // The request runs on the IO scheduler and results arrive on the main thread;
                    // CommentAddedConsumer handles success, MarketDetailConsumer with code 2
                    // handles errors, and completion does nothing.
                    ApiClient()
                            .service.addMarketItemComment(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CommentAddedConsumer(presenter, commentEntity), MarketDetailConsumer(presenter, 2),
                                    Functions.EMPTY_ACTION)
                    // The keyboard hides as soon as the request is subscribed, without waiting for
                    // the server's reply, because the call is asynchronous.
                    DialogHelper.hideSoftKeyboard(this)
                }
            }
            7 -> (target as MarketListingActivity).apply {
                val activity = this
                // The filter popup is anchored to the filter text view, and menu clicks go back to
                // the activity, which must implement PopupMenu's item-click listener.
                PopupMenu(this, findCachedView(ItemIds.buy_swap_sell_tv_filter) as CustomTextView,
                        Gravity.NO_GRAVITY, 0,
                        R.style.Custom_Popup_Background).apply {
                    setOnMenuItemClickListener(activity)
                    inflate(R.menu.market_filter)
                    show()
                }
            }
            8 -> (target as ReportFragment).apply {
                // resetView runs before the mode flips and updateView after it; displayMode
                // toggles 0 to 1 and 1 to 0, and any other value becomes 0.
                resetView()
                displayMode = if (displayMode == 0) 1 else 0
                updateView()
            }
            9 -> (target as ChildDetailFragment).apply {
                val permissions = arrayOf(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Both checks compare against 0, the value of PackageManager.PERMISSION_GRANTED.
                val activity = getBaseActivity()
                when {
                    // The dialog opens only when the check returns 0 for both permissions.
                    // Otherwise both permissions go to ActivityCompat.requestPermissions with code 123.
                    permissions.all { ContextCompat.checkSelfPermission(activity, it) == 0 } -> {
                        val builder = AlertDialog.Builder(
                                requireContext()
                        )
                        val rootView = LayoutInflater.from(requireContext())
                                .inflate(R.layout.dialog_image_options, null)
                        builder.setCancelable(true)
                        builder.setView(rootView)
                        val dialog = builder.create()
                        // The camera and gallery options each get the dialog and this fragment, so
                        // the chosen listener can close the dialog and hand its result back to the
                        // fragment.
                        rootView.findViewById<CustomClickTextView>(
                                ItemIds.dialog_image_options_tv_camera
                        ).setOnClickListener(CameraOptionClickListener(dialog, this))
                        rootView.findViewById<CustomClickTextView>(
                                ItemIds.dialog_image_options_tv_gallery
                        ).setOnClickListener(GalleryOptionClickListener(dialog, this))
                        dialog.show()
                    }
                    else -> ActivityCompat.requestPermissions(getBaseActivity(), permissions, 123)
                }
            }
            10 -> (target as ChildProfileFragment).apply {
                val viewModel = getPresenter()
                val activity = getBaseActivity()
                val child = mChild
                // The loading indicator shows only if the presenter still has a view, because of
                // the safe call.
                viewModel.view?.showLoading()
                val attendanceObject = JsonObject().apply {
                    addProperty("Token", UserSession.getToken())
                    addProperty("StaffId", UserSession.getUserId())
                    addProperty("ChildId", child.id)
                    addProperty("Centre", UserSession.getCentreName())
                    addProperty("CentreId", UserSession.getCentreId())
                }
                // Retrofit enqueue runs the call off the main thread; AttendanceCallback gets the
                // presenter, activity and child to apply the server's response.
                ApiClient().service.updateChildAttendance(JsonObject()
                        .apply { add("attendance", attendanceObject) })
                        .enqueue(AttendanceCallback(viewModel, activity, child))
            }
            11 -> (target as ChildCollageActivity).apply {
                val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                when {
                    // Saving proceeds only when storage write permission is granted; otherwise
                    // permission is requested with code 0, and the activity's permission result
                    // handler must use that code.
                    permissions.all { ContextCompat.checkSelfPermission(this, it) == 0 } -> saveCollage()
                    else -> ActivityCompat.requestPermissions(this, permissions, 0)
                }
            }
            12 -> (target as ContactActivity).apply {
                // The website label's displayed text is passed straight to openUrl, so the label
                // must hold a full address for it to open.
                val uri = (findCachedView(ItemIds.contact_tv_website) as CustomTextView).text.toString()
                MediaHelper.openUrl(this, uri, "")
            }
            13 -> (target as StaffAddDocumentActivity).apply {
                // Camera screen flags: PDF picking on, video and audio off, result returned to the
                // caller; selectedMedias goes along so already chosen items stay selected, and the
                // result comes back with request code 108.
                val intent = Intent(this, CameraActivity::class.java)
                intent.putExtra("intent_camera_show_video", false)
                intent.putExtra("intent_camera_show_pdf", true)
                intent.putExtra("intent_camera_show_mp3", false)
                intent.putExtra("intent_camera_return_result", true)
                intent.putExtra("intent_is_from_injury", false)
                intent.putExtra("intent_camera_media_selected", selectedMedias)
                startActivityForResult(intent, 108)
            }
            14 -> (target as EmployeeDetailsActivity).apply {
                DialogHelper.showDateTimePicker(
                    this, view as EditText,
                    null, Date(), true, false, false, null
                )
            }
            15 -> (target as ExcursionActivity).apply {
                // Three checks in order: the parent name must be filled, at least one child chip
                // selected, and the signature pad not empty; each failure shows its own message
                // or, for the name, leaves validateRequired to respond.
                if (DialogHelper.validateRequired(
                                findCachedView(ItemIds.excursion_edt_parent_name) as CustomEditText)) {
                    val children = (findCachedView(ItemIds.excursion_chips_child_name) as ChipsInput)
                            .selectedChipList
                    when {
                        !children.isNullOrEmpty() ->
                            when (!(findCachedView(ItemIds.excursion_signature_view_parent) as SignatureView)
                                    .isEmpty()) {
                                true -> {
                                    showLoading()
                                    // The signature bitmap is stored on this holder and the holder
                                    // goes to SignatureUploadCallback along with the activity.
                                    val bitmap = vm.o_2<Bitmap>()
                                    val signatureBitmap = (findCachedView(
                                        ItemIds.excursion_signature_view_parent
                                    ) as SignatureView).signaturePad.signatureBitmap
                                    bitmap.u = signatureBitmap
                                    // Throws NullPointerException if the pad returns no bitmap,
                                    // even though the pad reported not empty.
                                    val originalBitmap = signatureBitmap!!
                                    val callback = SignatureUploadCallback(bitmap, this)
                                    // Scale the signature down to 40% of its height, keeping the aspect ratio
                                    val resizedHeight = originalBitmap.height * 40 / 100
                                    val originalWidth = originalBitmap.width
                                    val originalHeight = originalBitmap.height

                                    // Integer arithmetic, for example an 800 by 500 signature
                                    // becomes 320 by 200: 500 times 40 over 100 gives 200, and 800
                                    // times 200 over 500 gives 320; filtering is off.
                                    val resizedBitmap = Bitmap.createScaledBitmap(
                                            originalBitmap,
                                            originalWidth * resizedHeight / originalHeight,
                                            resizedHeight, false
                                    )

                                    ByteArrayOutputStream().let {
                                        // JPEG at quality 50 writes into the in-memory stream,
                                        // whose bytes become the upload payload.
                                        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, it)

                                        DecimalFormat("#.##")

                                        val byteImage = it.toByteArray()

                                        // The shared cancel flag is reset before starting the
                                        // service, so a cancel left from an earlier upload does
                                        // not stop this one.
                                        FileUploadService.cancelled = false

                                        // The receiver posts results through a Handler on the
                                        // current thread and forwards them to the callback, which
                                        // is set before the receiver goes into the intent.
                                        UploadResultReceiver(Handler()).apply {
                                            this.callback = callback
                                        }.let {
                                            val imService = Intent(
                                                    this, SignatureUploadService::class.java
                                            )
                                            imService.putExtra(
                                                "intent_upload_service_sign", byteImage
                                            )
                                            // The explicit String? type picks the putExtra(String,
                                            // String) overload, since a bare null would be
                                            // ambiguous between the overloads.
                                            imService.putExtra(
                                                "intent_upload_service_media_url",
                                                null as String?
                                            )
                                            imService.putExtra(
                                                "intent_upload_service_receiver", it
                                            )
                                            startService(imService)
                                        }
                                    }
                                }
                                else -> showMessage(R.string.must_sign_signature)
                            }
                        else -> showMessage(R.string.please_select_a_child)
                    }
                }
            }
            16 -> (target as FeedbackActivity).apply {
                if (DialogHelper.validateRequired(findCachedView(ItemIds.feedback_edt_msg) as CustomEditText)) {
                    // The program id comes from the launching intent and the !! throws if that
                    // extra is absent, even for feedback types that never send it.
                    val id = intent.getStringExtra("intent_curriculum_program_id")
                    val presenter = getPresenter()
                    val programId = id!!
                    val msg = (findCachedView(ItemIds.feedback_edt_msg) as CustomEditText).text
                            .toString()
                    val type = feedbackType
                    presenter.view?.showLoading()
                    val data = JsonObject()
                    val request = JsonObject().apply {
                        addProperty("Token", UserSession.getToken())
                        addProperty("UserId", UserSession.getUserId())
                        addProperty("Feedback", msg)
                        addProperty("CentreId", UserSession.getCentreId())
                    }
                    // Type 1 wraps the body under qip, types 2 and 3 under feedback with the
                    // program id as Id, and any other type under curriculum with ProgramId; type 2
                    // also adds UserType and Username, type 3 only Username.
                    val observable: Call<BaseEntity> = when (type) {
                        1 -> {
                            data.add("qip", request)
                            ApiClient().service.sendQipFeedback(data)
                        }
                        2 -> {
                            data.add("feedback", request)
                            // Properties added after nesting still reach the server, because
                            // Gson's add keeps a reference to this same request object rather than
                            // copying it.
                            request.addProperty("Id", programId)
                            request.addProperty("UserType", UserSession.getUserType())
                            request.addProperty("Username", UserSession.getUsername())
                            ApiClient().service.sendUserFeedback(data)
                        }
                        3 -> {
                            data.add("feedback", request)
                            request.addProperty("Id", programId)
                            request.addProperty("Username", UserSession.getUsername())
                            ApiClient().service.sendFeedback(data)
                        }
                        else -> {
                            request.addProperty("ProgramId", programId)
                            data.add("curriculum", request)
                            ApiClient().service.sendCurriculumFeedback(data)
                        }
                    }
                    // All four variants share the presenter's callback, so it must handle every
                    // feedback endpoint's response.
                    observable.enqueue(presenter.callback)
                }
            }
            // Each click flips the entity's checked flag, so two clicks restore the original
            // state.
            17 -> (target as BaseEntity).apply { this.isChecked = !this.isChecked }
            18 -> (target as InjuryDetailFragment).apply {
                // Unlike the other pickers, this writes into the parent date field held by the
                // fragment rather than into the clicked view.
                DialogHelper.showDateTimePicker(
                    getBaseActivity(),
                    findCachedView(ItemIds.injury_detail_edt_parent_date) as CustomEditText,
                    null, null,
                    isTimePicker = true, isDateTime = false, listener = null
                )
            }
            19 -> (target as AddMessageActivity).apply {
                val intent = Intent(this, TagStaffActivity::class.java)
                // mStaffs travels as a Serializable extra, so the tag screen gets the current
                // staff list, and its result returns with request code 101.
                intent.putExtra("intent_tag_people", mStaffs as Serializable)
                startActivityForResult(intent, 101)
            }
            20 -> (target as MessageListActivity).getPresenter().apply {
                val messageObject = JsonObject().apply {
                    addProperty("Token", UserSession.getToken())
                    addProperty("UserId", UserSession.getUserId())
                    addProperty("CentreId", UserSession.getCentreId())
                    addProperty("StaffName", UserSession.getUsername())
                }
                val request = JsonObject().apply {
                    add("message", messageObject)
                }
                // subscribeOn applies to the source wherever it appears in the chain, so the
                // request still runs on the IO scheduler; MessageListConsumer with code 1 receives
                // the list on the main thread.
                ApiClient()
                        .service.getMessages(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(MessageListConsumer(this, 1), ErrorConsumers.DEFAULT)
            }
            21 -> (target as ParentDetailsActivity).apply {
                DialogHelper.showDateTimePicker(
                    this, view as EditText,
                    null, Date(), true, false, false, null
                )
            }
            // Delegates to the fragment, which decides from the clicked view what to do.
            22 -> (target as ItemDetailFragment).onItemClick(view)
            23 -> (target as PreviewActivity).finish()
            24 -> (target as WebLinkFragment).apply {
                MediaHelper.openUrl(
                    getBaseActivity(), url, ""
                )
            }
            25 -> (target as AddPrivateNoteActivity).apply {
                // Opens the media editor with video allowed and the current mMedias, and the
                // result returns with request code 108, the same code used by the document screen.
                val intent = Intent(this, EditMediaActivity::class.java)
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", mMedias as Serializable)
                startActivityForResult(intent, 108)
            }
            26 -> (target as TimeInputFragment).apply {
                val calendar = Calendar.getInstance()
                // Trimming drops every character up to and including space, so text made only of
                // blanks or control characters counts as empty and the picker starts at the
                // current time.
                val time = getTimeView().text.toString().trim { it <= ' ' }
                if (time.isNotEmpty()) {
                    try {
                        // The pattern reads 12-hour time with an AM or PM marker in US form, so
                        // "02:30 PM" sets the calendar to hour 14, minute 30.
                        calendar.time = SimpleDateFormat("hh:mm a", Locale.US).parse(time)!!
                    } catch (e: ParseException) {
                        // Unparseable text: start from the current time
                    }
                }
                // HOUR_OF_DAY gives a 0 to 23 hour for the picker, while the false argument below
                // makes the dialog show a 12-hour clock.
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                // TimeSetListener receives this same calendar and fragment, so the chosen time is
                // applied to the calendar that seeded the dialog.
                TimePickerDialog(getBaseActivity(), TimeSetListener(calendar, this), hour, minute, false).apply {
                    setTitle("Select Time")
                    show()
                }
            }
            // The wrapped popup is built elsewhere; this click only displays it.
            27 -> (target as PopupMenu).show()
            // Both adapter view holders pass the clicked view on, so one holder can serve several
            // child views.
            28 -> (target as AttendanceAdapter.ViewHolder).onItemClick(view)
            else -> (target as ChildAdapter.ViewHolder).onClick(view)
        }
    }

}
