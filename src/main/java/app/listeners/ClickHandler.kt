/*
 * Routes clicks from many screens through one View.OnClickListener. Each secondary constructor
 * stores its argument as target together with a fixed kind code, and onClick switches on that
 * code, casts target back to the matching type and runs that screen's action. Most branches are
 * short: a delegation, a navigation intent started for a result, a dialog or a popup menu. A few
 * build JSON request bodies from the screen's views and session data and send them through
 * ApiClient. The audio and camera branches toggle recording by the selected state of the capture
 * button, and the form and evacuation branches upload a scaled signature image through
 * SignatureUploadService. Because the cast in onClick depends on kind, kind and target must always
 * come from the same constructor, which the private primary constructor enforces.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.NoiseSuppressor
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import actions.ActionFragment
import app.removable.RemovableItemAdapter
import audio.AudioConfig
import common.LogUpdateConsumer
import app.callback.ResultConsumer
import common.WaveHeaderWriter
import evacuation.EvacuationSignatureCallback
import events.EventsFragment
import filepicker.FilePickerFragment
import filters.FilterMenuListener
import formdetails.FormSignatureCallback
import app.gallery.MediaGalleryAdapter
import ids.ItemIds
import items.ItemAdapter
import librarymvp.LibraryItemErrorHandler
import logout.LogoutConfirmListener
import app.medication.MedicationDetailFragment
import app.network.ApiClient
import app.click.CalendarPermissionHandler
import recorder.AudioRecordFragment
import recorder.CameraFragment
import upload.UploadResultReceiver

import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.mvvm.base.BaseActivity
import au.com.dortelio.services.FileUploadService
import au.com.dortelio.services.SignatureUploadService
import au.com.dortelio.steppingstoneselc.R
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.evacuation.EvacuationActivity
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.hazardlogs.add.HazardLogAddActivity
import au.com.dortelio.ui.hazardlogs.details.HazardLogDetailsActivity
import au.com.dortelio.ui.hazardlogs.list.HazardLogActivity
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity
import au.com.dortelio.ui.injurylist.IncidentListActivity
import au.com.dortelio.ui.injuryreport.InjuryReportActivity
import au.com.dortelio.ui.library.add.AddLibraryItemActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationlist.MedicationListActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.tagpeople.TagPeopleActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.ScalingImageView
import au.com.dortelio.ui.view.SignatureView
import au.com.dortelio.ui.view.audio.RecorderVisualizerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.text.DecimalFormat
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.utils.MediaHelper
import prefs.AppPreferences
import app.utils.UserSession
import app.utils.DialogHelper

// kind selects which target type and which action this shared listener handles
class ClickHandler private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Each secondary constructor pins one kind code to its parameter type. Kotlin picks the
     * overload from the argument's static type at the call site, so a value whose static type is
     * BaseActivity gets kind 0 even if its runtime class has its own constructor here.
     */
    constructor(v: AddBoardCardActivity) : this(3, v)
    constructor(v: ExcursionActivity) : this(16, v)
    constructor(v: EventDetailActivity) : this(15, v)
    constructor(v: BottleReceiptActivity) : this(5, v)
    constructor(v: AttendanceDetailActivity) : this(2, v)
    constructor(v: InjuryDetailActivity) : this(23, v)
    constructor(v: BaseFragment) : this(1, v)
    constructor(v: ActionFragment) : this(17, v)
    constructor(v: EventsFragment) : this(7, v)
    constructor(v: IncidentListActivity) : this(24, v)
    constructor(v: RemovableItemAdapter) : this(6, v)
    constructor(v: MainActivity) : this(27, v)
    constructor(v: MediaGalleryAdapter) : this(13, v)
    constructor(v: DocumentDetailActivity) : this(11, v)
    constructor(v: ItemAdapter.ViewHolder) : this(4, v)
    constructor(v: AddLibraryItemActivity) : this(25, v)
    constructor(v: Dialog) : this(10, v)
    constructor(v: BaseActivity) : this(0, v)
    constructor(v: DocumentQuestionActivity) : this(12, v)
    constructor(v: EvacuationActivity) : this(14, v)
    constructor(v: FormDetailsActivity) : this(18, v)
    constructor(v: HazardLogAddActivity) : this(20, v)
    constructor(v: HazardLogDetailsActivity) : this(21, v)
    constructor(v: HazardLogActivity) : this(22, v)
    constructor(v: LibraryActivity) : this(26, v)
    constructor(v: MedicationListActivity) : this(29, v)
    constructor(v: MedicationDetailFragment) : this(28, v)
    constructor(v: AudioRecordFragment) : this(8, v)
    constructor(v: CameraFragment) : this(9, v)
    constructor(v: FilePickerFragment) : this(19, v)
    /**
     * Handles kind 25. It validates the title field, takes the ISBN from the submit button's tag
     * and the thumbnail from the image view's tag, and posts them with the session's user, token
     * and centre inside an "item" object. The request runs on the io scheduler and its result
     * arrives on the main thread: success goes to ResultConsumer, failure to
     * LibraryItemErrorHandler built with the presenter and 1.
     */
    private fun submitLibraryItem(view: View) {
        val add_library_item_edt_title = ItemIds.add_library_item_edt_title
        val add_library_item_edt_author = ItemIds.add_library_item_edt_author
        val add_library_item_edt_des = ItemIds.add_library_item_edt_des
        val add_library_item_imv_thumb = ItemIds.add_library_item_imv_thumb
        // with is an inline function, so each return inside this block leaves submitLibraryItem
        // itself.
        with(target as AddLibraryItemActivity) {
            // A false result from validateRequired stops the submit before any network work; the
            // loading indicator is shown only after every check passes.
            if (!DialogHelper.validateRequired(findCachedView(add_library_item_edt_title) as CustomEditText)) {
                return
            }
            if (!DialogHelper.validateRequired(findCachedView(add_library_item_edt_title) as CustomEditText)) {
                return
            }
            val add_library_item_btn_submit = ItemIds.add_library_item_btn_submit
            // The ISBN travels in the submit button's tag as a string. An empty tag makes the user
            // see library_item_not_found, and nothing is sent.
            val isbn = (findCachedView(add_library_item_btn_submit) as CustomClickTextView).tag.toString()
            if (isbn.isEmpty()) {
                showMessage(R.string.library_item_not_found)
                return
            }
            val title = (findCachedView(add_library_item_edt_title) as CustomEditText).text.toString()
            val author = (findCachedView(add_library_item_edt_author) as CustomEditText).text.toString()
            val desc = (findCachedView(add_library_item_edt_des) as CustomEditText).text.toString()
            // The Picture value is the string form of the image view's tag, not the bitmap on
            // screen.
            val thumb = (findCachedView(add_library_item_imv_thumb) as ScalingImageView).tag.toString()
            val presenter = getPresenter()
            // presenter.view is nullable, so the loading indicator is skipped when no view is
            // attached, but the request is still sent.
            presenter.view?.showLoading()
            val jBody = JsonObject()
            jBody.addProperty("UserId", UserSession.getUserId())
            jBody.addProperty("Token", UserSession.getToken())
            jBody.addProperty("Centre", UserSession.getCentreName())
            jBody.addProperty("CentreId", UserSession.getCentreId())
            jBody.addProperty("Title", title)
            jBody.addProperty("Picture", thumb)
            jBody.addProperty("Author", author)
            jBody.addProperty("Description", desc)
            jBody.addProperty("Isbn", isbn)
            val jData = JsonObject()
            // The server receives the fields wrapped as {"item": {...}}.
            jData.add("item", jBody)
            ApiClient().service.addLibraryItem(jData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultConsumer(presenter), LibraryItemErrorHandler(presenter, 1))
        }
    }

    /**
     * Resolves every view id it may need from ItemIds up front, then dispatches on kind. Each
     * branch relies on the constructor having stored a target of the type it casts to.
     */
    override fun onClick(view: View) {
        val audio_btn_take = ItemIds.audio_btn_take
        val audio_tv_timer = ItemIds.audio_tv_timer
        val audio_visualizer = ItemIds.audio_visualizer
        val bottle_receipt_edt_child_name = ItemIds.bottle_receipt_edt_child_name
        val bottle_receipt_edt_fridge_time = ItemIds.bottle_receipt_edt_fridge_time
        val bottle_receipt_imv_select_child = ItemIds.bottle_receipt_imv_select_child
        val bottle_receipt_tv_fridge_time = ItemIds.bottle_receipt_tv_fridge_time
        val bottle_receipt_tv_name = ItemIds.bottle_receipt_tv_name
        val camera_btn_switch = ItemIds.camera_btn_switch
        val camera_btn_take = ItemIds.camera_btn_take
        val camera_tv_timer = ItemIds.camera_tv_timer
        val document_question_edt_note = ItemIds.document_question_edt_note
        val document_question_ll_quests = ItemIds.document_question_ll_quests
        val evacuation_signature = ItemIds.evacuation_signature
        val form_details_ln = ItemIds.form_details_ln
        val hazard_detail_edt_progress_notes = ItemIds.hazard_detail_edt_progress_notes
        val hazard_rg_status = ItemIds.hazard_rg_status
        val incident_list_tv_filter = ItemIds.incident_list_tv_filter
        val item_document_question_ans = ItemIds.item_document_question_ans
        val item_document_question_quest = ItemIds.item_document_question_quest
        val medication_list_tv_filter = ItemIds.medication_list_tv_filter
        // Codes 0 to 28 each have their own branch. The else branch handles code 29, the only
        // other value the constructors produce.
        when (kind) {
            0 -> (target as BaseActivity).onToolbarClick()
            1 -> (target as BaseFragment).onActionButtonClick()
            2 -> with(target as AttendanceDetailActivity) {
                // Moves the attendance calendar forward by exactly one week, then reloads with
                // true.
                mCal.add(Calendar.WEEK_OF_YEAR, 1)
                loadAttendance(true)
            }
            3 -> with(target as AddBoardCardActivity) {
                // Opens the media editor with video enabled and the current media list, for result
                // with request code 108.
                val listMedia = mediaList
                val intent = Intent(
                        this@with, EditMediaActivity::class.java
                )
                intent.putExtra(
                        "intent_camera_show_video", true
                )
                intent.putExtra(
                        "intent_camera_media_selected",
                        listMedia
                )
                startActivityForResult(
                        intent,
                        108
                )
            }
            4 -> (target as ItemAdapter.ViewHolder).onClick(view)
            5 -> with(target as BottleReceiptActivity) {
                // One listener serves several views here, so the clicked view is compared by
                // identity with cached views to choose the action. The label and the field of each
                // pair lead to the same action.
                if (view == findCachedView(bottle_receipt_tv_name) as CustomTextView || view == findCachedView(
                                bottle_receipt_edt_child_name
                        ) as CustomEditText
                ) {
                    // Opens the people picker preloaded with the currently selected children and
                    // the injury flag, for request code 107.
                    val i = Intent(this@with, TagPeopleActivity::class.java)
                    i.putExtra(
                            "intent_tag_people",
                            selectedChildren
                    )
                    i.putExtra(
                            "intent_is_from_injury",
                            true
                    )
                    startActivityForResult(
                            i,
                            107
                    )
                } else if (view == findCachedView(bottle_receipt_tv_fridge_time) as CustomTextView || view == findCachedView(
                                bottle_receipt_edt_fridge_time
                        ) as CustomEditText
                ) {
                    // 24-hour time picker writing into the fridge-time field.
                    DialogHelper.showDateTimePicker(
                            this@with, findCachedView(
                            bottle_receipt_edt_fridge_time
                    ) as CustomEditText, null, null, isTimePicker = true, isDateTime = false, use24Hour = true, listener = null
                    )
                } else if (view == findCachedView(bottle_receipt_imv_select_child) as ImageView) {
                    // The child popup is built on first use and then toggled: a tap while it is
                    // showing dismisses it, otherwise it is shown.
                    if (childPopup == null) {
                        initChildPopup()
                    }
                    if (childPopup?.isShowing!!) {
                        childPopup?.dismiss()
                    } else {
                        childPopup!!.show()
                    }
                }
                Unit
            }
            // Forwards to the adapter's listener with a null parent and position -1; the listener
            // must already be set, or !! throws.
            6 -> (target as RemovableItemAdapter).listener!!.onItemClick(
                    null, view, -1
            )
            7 -> with(target as EventsFragment) {
                // Asks for confirmation before adding events to the calendar, passing a
                // CalendarPermissionHandler built with this fragment as the dialog's listener.
                DialogHelper.showConfirmDialog(requireBaseActivity(),
                        getString(R.string.calendar),
                        getString(R.string.add_events_to_calendar),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        CalendarPermissionHandler(this@with),
                        null,
                        true
                )
            }
            8 -> with(target as AudioRecordFragment) {
                // The capture button's selected state records whether recording is active.
                // Selected means this tap stops the recording; otherwise the tap starts one.
                if ((findCachedView(audio_btn_take) as ImageButton).isSelected) {
                    // Taps less than one second after the start are ignored; a tap at 700 ms
                    // leaves recording running. Because with is inline, this return leaves
                    // onClick.
                    if (System.currentTimeMillis() - recordStartTime < 1_000L) return
                    (findCachedView(audio_tv_timer) as CustomTextView).text = "00:00"
                    val recorder = mWaveRecorder
                    // The AudioRecord is touched only when the recorder is initialized: the
                    // recording flag is cleared first, then the native recorder is stopped and
                    // released.
                    if (recorder.isRecorderInitialized()) {
                        recorder.recording = false
                        recorder.audioRecorder.stop()
                        recorder.audioRecorder.release()
                        // rewrite the WAV header with the final sizes of the recording
                        val headerWriter = WaveHeaderWriter(recorder.filePath, recorder.waveConfig)
                        val file = File(headerWriter.filePath as String)
                        // audioLength is the PCM byte count after the 44-byte header, and
                        // dataLength adds the remaining 36 header bytes. An 88,244-byte file gives
                        // 88,200 and 88,236.
                        val audioLength = FileInputStream(file).use { it.channel.size() } - 44
                        val dataLength = audioLength + 36
                        val config = headerWriter.waveConfig as AudioConfig
                        // Any channel config other than mono counts as two channels, and any
                        // encoding other than 8-bit PCM counts as 16 bits.
                        val channels = if (config.channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2
                        val sampleRate = config.sampleRate
                        val bitsPerSample = when (config.audioFormat) {
                            AudioFormat.ENCODING_PCM_16BIT -> 16
                            AudioFormat.ENCODING_PCM_8BIT -> 8
                            else -> 16
                        }
                        // byteRate is bytes per second: 16-bit mono at 44,100 Hz gives 16 * 44100
                        // * 1 / 8 = 88,200.
                        val byteRate = (bitsPerSample * sampleRate * channels / 8).toLong()
                        val header = headerWriter.buildHeader(
                                audioLength, dataLength, sampleRate.toLong(), channels, byteRate, bitsPerSample
                        )
                        // Opening the file in rw mode and seeking to 0 overwrites the header in
                        // place and leaves the audio data after it untouched.
                        val output = RandomAccessFile(File(headerWriter.filePath as String), "rw")
                        output.seek(0L)
                        output.write(header)
                        output.close()
                    }
                    // Stops the timer ticks that were posted when recording began.
                    timerHandler.removeCallbacks(timerRunnable)
                    // The recording becomes a local audio MediaEntity whose data and thumbnail are
                    // both audioPath. The preview screen is then opened from the hosting activity
                    // for request code 108, with the local and button flags set.
                    val media = MediaEntity()
                    media.setMediaType("audio")
                    media.setData(audioPath)
                    media.setThumbnail(audioPath)
                    (findCachedView(audio_tv_timer) as CustomTextView).setText(R.string.hold_for_record)
                    requireBaseActivity().startActivityForResult(
                            Intent(
                                    requireBaseActivity(), PreviewActivity::class.java
                            ).apply {
                                putExtra(
                                        "intent_preview_media",
                                        media
                                )
                                putExtra(
                                        "intent_preview_is_local",
                                        true
                                )
                                putExtra(
                                        "intent_preview_has_button",
                                        true
                                )
                            },
                            108
                    )
                    (findCachedView(audio_btn_take) as ImageButton).isSelected = false
                    (findCachedView(audio_btn_take) as ImageButton).setColorFilter(
                            ContextCompat.getColor(
                                    requireBaseActivity(), R.color.white
                            ), PorterDuff.Mode.MULTIPLY
                    )
                    // With the button back to white and isRecording cleared, the next tap starts a
                    // new recording.
                    isRecording = false
                } else {
                    (findCachedView(audio_btn_take) as ImageButton).isSelected = true
                    (findCachedView(audio_btn_take) as ImageButton).setColorFilter(
                            ContextCompat.getColor(
                                    requireBaseActivity(), R.color.red
                            ), PorterDuff.Mode.MULTIPLY
                    )
                    // Starting marks the button selected and red before the recorder is set up. It
                    // also clears the visualizer's stored amplitudes, so the new recording's
                    // levels start from empty.
                    isRecording = true
                    (findCachedView(audio_visualizer) as RecorderVisualizerView).amplitudes!!.clear()
                    val recorder = mWaveRecorder
                    // A new AudioRecord is created only when the recorder is not initialized. It
                    // uses the microphone, the wave config and the smallest buffer size the
                    // platform reports for that config.
                    if (!recorder.isRecorderInitialized()) {
                        val config = recorder.waveConfig
                        val record = AudioRecord(
                                MediaRecorder.AudioSource.MIC, config.sampleRate, config.channelConfig, config.audioFormat,
                                AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat)
                        )
                        recorder.audioRecorder = record
                        recorder.recording = true
                        record.startRecording()
                        // A NoiseSuppressor is attached to the record's audio session only when
                        // suppressNoise is set.
                        if (recorder.suppressNoise) {
                            recorder.noiseSuppressor = NoiseSuppressor.create(recorder.audioRecorder.audioSessionId)
                        }
                        // the recorded audio is written to the file in the background
                        GlobalScope.launch(Dispatchers.IO) {
                            // The writer is launched in GlobalScope on the IO dispatcher, so it is
                            // not tied to the fragment's lifecycle.
                            recorder.writeAudioData()
                        }
                    }
                    (findCachedView(audio_tv_timer) as CustomTextView).text = "00:00"
                    // recordStartTime feeds the one-second guard on stop, and timerStartTime is
                    // reset with it; the first timer tick is posted after 1000 ms.
                    recordStartTime = System.currentTimeMillis()
                    timerStartTime = System.currentTimeMillis()
                    timerHandler.postDelayed(timerRunnable, 1000L)
                }
            }
            9 -> with(target as CameraFragment) {
                // In video mode the button toggles MediaRecorder recording by its selected state,
                // like the audio branch. In photo mode a single tap takes a picture.
                if (isVideoMode) {
                    if ((findCachedView(camera_btn_take) as ImageButton).isSelected) {
                        // Same one-second guard as audio: a stop tap within 1000 ms of the start
                        // is ignored.
                        if (System.currentTimeMillis() - recordStartTime < 1_000) return
                        (findCachedView(camera_tv_timer) as CustomTextView).text = "00:00"
                        // mRecorder is nullable, so stop and reset are skipped when it is null,
                        // yet the preview still opens with videoPath.
                        mRecorder?.stop()
                        mRecorder?.reset()
                        val media = MediaEntity()
                        media.setMediaType("video")
                        media.setData(videoPath)
                        media.setThumbnail(videoPath)
                        (findCachedView(camera_tv_timer) as CustomTextView).setText(R.string.hold_for_record)
                        requireBaseActivity().startActivityForResult(
                                Intent(
                                        requireBaseActivity(), PreviewActivity::class.java
                                ).apply {
                                    putExtra(
                                            "intent_preview_media",
                                            media
                                    )
                                    putExtra(
                                            "intent_preview_is_local",
                                            true
                                    )
                                    putExtra(
                                            "intent_preview_has_button",
                                            true
                                    )
                                },
                                108
                        )
                        // Timer ticks stop only after the preview has been launched; the button
                        // and flags are reset after that.
                        timerHandler.removeCallbacks(timerRunnable)
                        (findCachedView(camera_btn_take) as ImageButton).isSelected = false
                        (findCachedView(camera_btn_take) as ImageButton).setColorFilter(
                                ContextCompat.getColor(
                                        requireBaseActivity(), R.color.white
                                ), PorterDuff.Mode.MULTIPLY
                        )
                        // After stopping, isRecording is cleared and the camera switch button
                        // becomes visible again; it stays hidden while recording.
                        isRecording = false
                        (findCachedView(camera_btn_switch) as ImageButton).visibility = View.VISIBLE
                    } else {
                        try {
                            // start runs first, so if it throws, or mRecorder is null, none of the
                            // timer, button or flag changes below happen.
                            mRecorder!!.start()
                            (findCachedView(camera_tv_timer) as CustomTextView).text = "00:00"
                            recordStartTime = System.currentTimeMillis()
                            timerStartTime = System.currentTimeMillis()
                            timerHandler.postDelayed(timerRunnable, 1000L)
                            (findCachedView(camera_btn_take) as ImageButton).isSelected = true
                            (findCachedView(camera_btn_take) as ImageButton).setColorFilter(
                                    ContextCompat.getColor(
                                            requireBaseActivity(), R.color.red
                                    ), PorterDuff.Mode.MULTIPLY
                            )
                            isRecording = true
                            (findCachedView(camera_btn_switch) as ImageButton).visibility = View.INVISIBLE
                        } catch (e: Exception) {
                            // recording could not be started; the button stays as it was
                        }
                    }
                } else {
                    (findCachedView(camera_btn_take) as ImageButton).isSelected = false
                    (findCachedView(camera_btn_take) as ImageButton).setColorFilter(
                            ContextCompat.getColor(
                                    requireBaseActivity(), R.color.white
                            ), PorterDuff.Mode.MULTIPLY
                    )
                    try {
                        // The fragment itself is passed as the JPEG callback of
                        // Camera.takePicture. The button is reset to white before the call,
                        // whether or not the capture succeeds.
                        mCamera.takePicture(null, null, this@with)
                    } catch (e: Exception) {
                        // the picture could not be taken
                    }
                }
                Unit
            }
            10 -> {
                (target as Dialog).dismiss()
            }
            11 -> with(target as DocumentDetailActivity) {
                MediaHelper.openUrl(
                        this@with, documentUrl, mDocument.title
                )
            }
            12 -> with(target as DocumentQuestionActivity) {
                // Builds one {question, answer} object per question row. Only ConstraintLayout
                // children of the list count as rows, and each answer is "yes" or "no" from the
                // row's switch.
                val jArrayQuests = JsonArray()
                val childCount =
                    (findCachedView(document_question_ll_quests) as LinearLayout).childCount
                for (i in 0 until childCount) {
                    val child =
                        (findCachedView(document_question_ll_quests) as LinearLayout).getChildAt(
                                i
                        )
                    if (child is ConstraintLayout) {
                        val jObjQuest = JsonObject()
                        val question = child.findViewById<CustomTextView>(
                                item_document_question_quest
                        ).text.toString()
                        val answer = if (child.findViewById<SwitchCompat>(
                                        item_document_question_ans
                                ).isChecked
                        ) "yes" else "no"
                        jObjQuest.addProperty("question", question)
                        jObjQuest.addProperty("answer", answer)
                        jArrayQuests.add(jObjQuest)
                    }
                }
                // The free-text note is always appended as a last entry under the fixed question
                // "Comments/Feedback", even when it is empty.
                val jObjNote = JsonObject()
                jObjNote.addProperty(
                        "question", "Comments/Feedback"
                )
                jObjNote.addProperty("answer", (findCachedView(document_question_edt_note) as CustomEditText).text.toString())
                jArrayQuests.add(jObjNote)
                val presenter = getPresenter()
                // Any non-zero staffFlag selects the staff endpoint. The document must be loaded,
                // since docId!! throws when document or its id is null.
                val isStaff = staffFlag != 0
                val docId = document?.docId!!
                presenter.view?.showLoading()
                val jUser = JsonObject()
                val jRequest = JsonObject()
                jUser.addProperty("Id", UserSession.getUserId())
                jUser.addProperty("Token", UserSession.getToken())
                jUser.addProperty("DocumentId", docId)
                jUser.addProperty("CentreId", UserSession.getCentreId())
                jUser.addProperty("Surname", UserSession.getSurname())
                jUser.addProperty("Firstname", UserSession.getFirstName())
                jUser.add("Responses", jArrayQuests)
                // Staff submissions wrap the body under "staff"; others also add UserType and wrap
                // it under "user". Either call is enqueued with the presenter's responseCallback.
                val call = if (isStaff) {
                    jRequest.add("staff", jUser)
                    ApiClient().service.submitStaffResponses(jRequest)
                } else {
                    jUser.addProperty("UserType", UserSession.getUserType())
                    jRequest.add("user", jUser)
                    ApiClient().service.submitUserResponses(jRequest)
                }
                call.enqueue(presenter.responseCallback)
                Unit
            }
            // Forwards to the gallery listener with a null parent and position 0.
            13 -> (target as MediaGalleryAdapter).listener!!.onItemClick(
                    null, view, 0
            )
            14 -> with(target as EvacuationActivity) {
                // An empty signature pad stops the flow with must_sign_signature; otherwise
                // loading is shown and the signature is uploaded.
                if ((findCachedView(evacuation_signature) as SignatureView).signaturePad.isEmpty) showMessage(
                        R.string.must_sign_signature
                ) else {
                    showLoading()
                    val bitmap =
                        (findCachedView(evacuation_signature) as SignatureView).signaturePad.signatureBitmap
                    val callback = EvacuationSignatureCallback(this@with)
                    // upload a JPEG scaled to 40% of the signature's height
                    val height = bitmap.height * 40 / 100
                    val scaled = Bitmap.createScaledBitmap(bitmap, bitmap.width * height / bitmap.height, height, false)
                    val bos = ByteArrayOutputStream()
                    scaled.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                    DecimalFormat("#.##")
                    val bytes = bos.toByteArray()
                    // cancelled is read through the FileUploadService class rather than an
                    // instance, and is reset to false before each upload starts.
                    FileUploadService.cancelled = false
                    // Handler() binds to the calling thread's looper, here the main thread, so
                    // upload results reach the callback on that thread.
                    val receiver = UploadResultReceiver(Handler())
                    receiver.callback = callback
                    val intent = Intent(this@with, SignatureUploadService::class.java)
                    // The JPEG bytes go to SignatureUploadService with a null media URL. The
                    // receiver carries the result back to the EvacuationSignatureCallback.
                    intent.putExtra("intent_upload_service_sign", bytes)
                    intent.putExtra("intent_upload_service_media_url", null as String?)
                    intent.putExtra("intent_upload_service_receiver", receiver)
                    startService(intent)
                }
            }
            15 -> with(target as EventDetailActivity) {
                // The clicked view must be a TextView; it is handed to the activity's date field
                // handler.
                onDateFieldClick(view as TextView)
            }
            16 -> with(target as ExcursionActivity) {
                // Builds the risk-management page address from the stored user id, token and
                // centre id plus the excursion id. Each stored value falls back to an empty string
                // when preferences are unset or the key is missing. The page is then opened with
                // an empty title.
                val sb = String.format(
                        "https://www.portal.example/app/excursion-riskmgmt.aspx?uid=%s&tkn=%s&centreId=%s&excursionId=%s",
                        AppPreferences.preferences?.getString("pref_user_id", "") ?: "",
                        AppPreferences.preferences?.getString("pref_user_tkn", "") ?: "",
                        AppPreferences.preferences?.getString("pref_centre_id", "") ?: "",
                        mExcursion.id
                )
                MediaHelper.openUrl(this@with, sb, "")
            }
            17 -> (target as ActionFragment).onSubmitClick()
            18 -> with(target as FormDetailsActivity) {
                // Collects every field of the dynamic form into formResponse as single-key
                // objects. A field is required when its view isSelected, and the first failed
                // check stops everything with a message.
                val formResponse = JsonArray()
                val childCount = (findCachedView(form_details_ln) as LinearLayout).childCount
                var hasFiles = false
                var hasSignature = false
                var files: List<*>? = null
                var signature: Bitmap? = null
                // The range runs to childCount inclusive; getChildAt returns null for the index
                // past the end, and ?: continue skips it.
                for (index in 0..childCount) {
                    val child = (findCachedView(form_details_ln) as LinearLayout).getChildAt(index) ?: continue
                    // A signature field must not be empty; its bitmap is kept for the upload after
                    // the loop.
                    if (child is SignatureView) {
                        if (child.isEmpty()) {
                            showMessage(R.string.signature_required)
                            return
                        }
                        signature = child.signaturePad.signatureBitmap
                        hasSignature = true
                    }
                    if (child is ConstraintLayout) {
                        // An attachment row keeps its file list in its tag, and a required row
                        // with no files stops the submit. files holds the list of the last such
                        // row, and hasFiles is set even when that list is empty.
                        files = child.tag as List<*>?
                        if (child.isSelected && files.isNullOrEmpty()) {
                            showMessage(R.string.please_attach_file)
                            return
                        }
                        hasFiles = true
                    } else {
                        // Any other field needs a String tag as its response key; children without
                        // one are skipped.
                        val key = child.tag as String? ?: continue
                        val value: String
                        // CheckBox is a TextView subclass, so it must be tested before the
                        // TextView branch, which also takes EditText fields.
                        if (child is CheckBox) {
                            // A checked box gives "Yes". An unchecked required box gives "" and so
                            // fails the required check below, while an unchecked optional one
                            // gives "No".
                            value = if (child.isChecked) "Yes" else if (child.isSelected) "" else "No"
                        } else if (child is TextView) {
                            value = child.text.toString()
                        } else if (child !is EditText) {
                            if (child is RadioGroup) {
                                // The checked radio button's tag is the value. With nothing
                                // checked the id is -1, findViewById finds nothing, and the value
                                // is empty.
                                val button = child.findViewById<RadioButton>(child.checkedRadioButtonId)
                                value = if (button != null) button.tag as String else ""
                            } else if (child is Spinner) {
                                value = child.selectedItem.toString()
                            } else {
                                if (child is ImageView) {
                                    debugLog("ImageView")
                                } else if (child is ViewGroup) {
                                    // Groups tagged "select" or "checkbox-group" send their
                                    // checked box labels as {key: [labels]} and use continue to
                                    // skip the single-value entry. A required group with no
                                    // checked box fails.
                                    val type = child.getTag(R.id.form_view_tag_type) as String?
                                    if (!type.isNullOrEmpty() && (type == "select" || type == "checkbox-group")) {
                                        // multi-choice groups are sent as an array of the checked labels
                                        val values = JsonArray()
                                        val count = child.childCount
                                        // The inclusive range reaches one past the last child,
                                        // where getChildAt gives null; that is not a CheckBox, so
                                        // nothing is added.
                                        for (j in 0..count) {
                                            val item = child.getChildAt(j)
                                            if (item is CheckBox && item.isChecked) {
                                                values.add(item.text as String)
                                            }
                                        }
                                        if (values.size() == 0 && child.isSelected) {
                                            showMessage(R.string.please_fill_all_required_field)
                                            return
                                        }
                                        val jObjGroup = JsonObject()
                                        jObjGroup.add(key, values)
                                        formResponse.add(jObjGroup)
                                        continue
                                    }
                                }
                                // Image views and untyped groups give an empty value, which fails
                                // the check below only when the view is marked required.
                                value = ""
                            }
                        } else {
                            value = child.text.toString()
                        }
                        // An empty value in a required field aborts the whole submit, not just
                        // this field.
                        if (child.isSelected && value.isEmpty()) {
                            showMessage(R.string.please_fill_all_required_field)
                            return
                        }
                        val jObjField = JsonObject()
                        jObjField.addProperty(key, value)
                        formResponse.add(jObjField)
                    }
                }
                val adapter = childAdapter
                var childIds: JsonArray? = null
                if (adapter != null) {
                    // When the form has a child list, at least one child must be checked. Their
                    // ids are collected and their names joined with ", " ("A", then "A, B"), and
                    // the names are sent under "Children".
                    val checked = adapter.items?.filter { (it as BaseEntity).isChecked }
                    if (checked.isNullOrEmpty()) {
                        showMessage(R.string.please_select_a_child)
                        return
                    }
                    val ids = JsonArray()
                    var names = ""
                    for (item in checked) {
                        val entity = item as BaseEntity
                        ids.add(entity.id)
                        names = names + (if (names.isEmpty()) "" else ", ") + entity.groupTitle
                    }
                    val jObjChildren = JsonObject()
                    jObjChildren.addProperty("Children", names)
                    formResponse.add(jObjChildren)
                    childIds = ids
                }
                // Loading is shown once all validation passes. The branch then takes one of three
                // routes: signature upload first, file upload, or a direct submitForm with empty
                // strings.
                showLoading()
                if (hasSignature) {
                    // This null check lets Kotlin use signature as non-null below; when it is
                    // null, files and responses go straight to uploadFilesAndSubmit with an empty
                    // first argument.
                    if (signature == null) {
                        uploadFilesAndSubmit("", files, formResponse, childIds)
                        return
                    }
                    // FormSignatureCallback is built with the signature, files, responses and
                    // child ids and gets the upload result through the receiver. Scaling,
                    // compression and service start follow the same steps and numbers as the
                    // evacuation branch.
                    val callback = FormSignatureCallback(signature, this@with, files, formResponse, childIds)
                    // upload a JPEG scaled to 40% of the signature's height
                    val height = signature.height * 40 / 100
                    val scaled = Bitmap.createScaledBitmap(signature, signature.width * height / signature.height, height, false)
                    val bos = ByteArrayOutputStream()
                    scaled.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                    DecimalFormat("#.##")
                    val bytes = bos.toByteArray()
                    FileUploadService.cancelled = false
                    val receiver = UploadResultReceiver(Handler())
                    receiver.callback = callback
                    val intent = Intent(this@with, SignatureUploadService::class.java)
                    intent.putExtra("intent_upload_service_sign", bytes)
                    intent.putExtra("intent_upload_service_media_url", null as String?)
                    intent.putExtra("intent_upload_service_receiver", receiver)
                    startService(intent)
                    return
                }
                // Without a signature, any attachment row sends the flow to uploadFilesAndSubmit;
                // otherwise the form is submitted directly.
                if (hasFiles) {
                    uploadFilesAndSubmit("", files, formResponse, childIds)
                    return
                }
                submitForm("", "", formResponse, childIds)
            }
            19 -> (target as FilePickerFragment).startActivityForResult(
                    Intent(
                            Intent.ACTION_OPEN_DOCUMENT
                    ).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                        putExtra(
                                Intent.EXTRA_MIME_TYPES,
                                arrayOf(
                                        "application/pdf",
                                        "audio/mpeg", "video/mp4", "image/*"
                                )
                        )
                        putExtra(
                                Intent.EXTRA_ALLOW_MULTIPLE, true
                        )
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }, 2001
            )
            20 -> with(target as HazardLogAddActivity) {
                // Same as kind 3: opens the media editor with video enabled and the current media
                // list, for request code 108.
                val listMedia = mediaList
                val intent = Intent(
                        this@with, EditMediaActivity::class.java
                )
                intent.putExtra(
                        "intent_camera_show_video", true
                )
                intent.putExtra(
                        "intent_camera_media_selected",
                        listMedia
                )
                startActivityForResult(
                        intent,
                        108
                )
            }
            21 -> with(target as HazardLogDetailsActivity) {
                // The status sent is the label text of the checked radio button, not its id.
                val status = (findViewById<RadioButton>(
                        (findCachedView(hazard_rg_status) as RadioGroup).checkedRadioButtonId
                )).text.toString()
                val progressNotes = (findCachedView(hazard_detail_edt_progress_notes) as CustomEditText).text.toString()
                val presenter = getPresenter()
                val logId = mLog.id
                presenter.view?.showLoading()
                val jLog = JsonObject()
                jLog.addProperty("Token", UserSession.getToken())
                jLog.addProperty("StaffId", UserSession.getUserId())
                jLog.addProperty("Id", logId)
                jLog.addProperty("Status", status)
                jLog.addProperty("Staff", UserSession.getStaffName())
                jLog.addProperty("CentreId", UserSession.getCentreId())
                jLog.addProperty("ProgressNotes", progressNotes)
                val jData = JsonObject()
                jData.add("log", jLog)
                // Three-argument subscribe: LogUpdateConsumer handles each result, ResultConsumer
                // handles errors, and completion does nothing.
                ApiClient().service.updateHazardLog(jData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LogUpdateConsumer(presenter), ResultConsumer(presenter), Functions.EMPTY_ACTION)
                Unit
            }
            22 -> with(target as HazardLogActivity) {
                // Shows a log-out confirmation, passing a LogoutConfirmListener built with this
                // activity as the dialog's listener.
                DialogHelper.showConfirmDialog(
                        this@with,
                        getString(R.string.log_out),
                        getString(R.string.are_you_sure_log_out),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        LogoutConfirmListener(this@with),
                        null,
                        true
                )
            }
            23 -> with(target as InjuryDetailActivity) {
                // Opens the injury report screen in edit mode with the current injury's id, which
                // is null when mInjury is null, for request code 1.
                val i = Intent(
                        this@with, InjuryReportActivity::class.java
                )
                i.putExtra(
                        "intent_injury_edit",
                        mInjury?.id
                )
                startActivityForResult(
                        i,
                        1
                )
            }
            24 -> with(target as IncidentListActivity) {
                // The filter popup is anchored on the filter label with gravity 0, no style
                // attribute and the custom popup style. Its items go to a FilterMenuListener built
                // with this activity.
                PopupMenu(
                        this@with,
                        findCachedView(incident_list_tv_filter) as CustomTextView,
                        0,
                        0,
                        R.style.Custom_Popup_Background
                ).apply {
                    setOnMenuItemClickListener(FilterMenuListener(this@with))
                    inflate(R.menu.incident_list_filter)
                    show()
                }
                Unit
            }
            25 -> submitLibraryItem(view)
            26 -> (target as LibraryActivity).onAddItemClick()
            27 -> (target as MainActivity).onMenuClick()
            28 -> with(target as MedicationDetailFragment) {
                // Opens a time picker that writes into the clicked view, which must be an
                // EditText. Unlike the bottle receipt picker, it passes no use24Hour argument.
                DialogHelper.showDateTimePicker(
                        requireBaseActivity(), view as EditText, null, null,
                        isTimePicker = true, isDateTime = false, listener = null
                )
            }
            else -> with(target as MedicationListActivity) {
                // Kind 29 shows the same anchored popup as the incident list, but inflates the
                // medication filter menu.
                PopupMenu(
                        this@with,
                        findCachedView(medication_list_tv_filter) as CustomTextView,
                        0,
                        0,
                        R.style.Custom_Popup_Background
                ).apply {
                    setOnMenuItemClickListener(FilterMenuListener(this@with))
                    inflate(R.menu.medication_list_filter)
                    show()
                }
                Unit
            }
        }
    }
}
