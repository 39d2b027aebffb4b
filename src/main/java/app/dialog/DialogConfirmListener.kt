/*
 * Handles the confirm button of two different dialogs, choosing its work by the mode that its
 * constructor set. In mode 0 it reads a list name from the dialog and builds a board request from
 * stored credentials. It then either adds a new list or renames an existing one. Otherwise it
 * sends a staff diary entry's id and the typed comment to complete that entry. Both paths show the
 * presenter's loading state, run the request on an io thread, deliver the result to consumers on
 * the main thread and dismiss the dialog at once.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import app.diary.CompleteDiaryConsumer
import app.diary.StaffDiaryItem
import app.diary.StaffDiaryPresenter
import app.errors.ErrorConsumer
import app.network.ApiClient
import prefs.AppPreferences
import app.utils.DialogHelper
import app.utils.UserSession
import au.com.dortelio.entity.DiaryEntity
import au.com.dortelio.steppingstoneselc.R
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.view.CustomEditText
import com.google.gson.JsonObject
import com.woxthebox.draglistview.BoardView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class DialogConfirmListener : View.OnClickListener {

    /**
     * Board-list constructor: list_no is stored as item and must be a String, empty for a new
     * list.
     */
    constructor(
        view: View, context: BoardDetailsActivity,
        list_no: String, pos: Int, dialog: AlertDialog
    ) {
        this.mode = 0
        this.dialogView = view
        this.context = context
        this.item = list_no
        this.pos = pos
        this.dialog = dialog
    }

    /**
     * Diary constructor: item must be a DiaryEntity and context a StaffDiaryItem, and
     * listener_mode is kept in pos for CompleteDiaryConsumer.
     */
    constructor(
        context: StaffDiaryItem, item: Any,
        v: View, listener_mode: Int, dialog: AlertDialog
    ) {
        this.mode = 1
        this.context = context
        this.item = item
        this.dialogView = v
        this.pos = listener_mode
        this.dialog = dialog
    }

    // 0: add or rename a board list, otherwise complete a staff diary entry
    val mode: Int
    val dialogView: View
    val context: Any

    // list number for mode 0, diary entry otherwise
    val item: Any
    val pos: Int
    val dialog: AlertDialog


    override fun onClick(v: View) {

        // Each branch casts context and item to the types its own constructor took, so the mode
        // always matches what was stored.
        when (mode) {

            0 -> {

                val activity = (context as BoardDetailsActivity)
                val list_no = item as String

                // If validateRequired returns false for the name field, nothing is sent and the
                // dialog stays open.
                if (DialogHelper.validateRequired(dialogView.findViewById<View>(R.id.dialog_board_list_edt) as CustomEditText)) {
                    val listName = dialogView.findViewById<View>(R.id.dialog_board_list_edt) as CustomEditText
                    val nameList = listName.text.toString()

                    // The board id comes from the BoardView's tag; a null tag turns into the text
                    // "null".
                    val boardId = ((activity.findViewById<View>(R.id.board_details_board_view) as BoardView).tag as Any?).toString()

                    val presenter = activity.getPresenter()

                    presenter.view?.showLoading()

                    val board = JsonObject()
                    board.addProperty("CentreId", AppPreferences.preferences?.getString("pref_centre_id", "") ?: "")
                    board.addProperty("UserId", AppPreferences.preferences?.getString("pref_user_id", "") ?: "")
                    board.addProperty("Token", AppPreferences.preferences?.getString("pref_user_tkn", "") ?: "")
                    board.addProperty("BoardId", boardId)
                    board.addProperty("ListName", nameList)

                    val jsonObject = JsonObject()
                    jsonObject.add("board", board)

                    // An empty list_no calls addList; any other value, say "3", adds ListNo "3"
                    // and calls editList. The board object is already inside jsonObject, so the
                    // late property still goes out with the request.
                    val task = if (list_no.isEmpty()) {
                        ApiClient().service.addList(jsonObject)
                    } else {
                        board.addProperty("ListNo", list_no)
                        ApiClient().service.editList(jsonObject)
                    }

                    // The success and error consumers both get list_no and pos; the success one
                    // also gets the typed name.
                    task.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            BoardDetailsListener(list_no, presenter, pos, nameList),
                            BoardDetailsErrorListener(list_no, presenter, pos)
                        )

                    // Dismissed right after subscribing, before any response arrives.
                    dialog.dismiss()

                }
            }
            else -> {
                val fragment = context as StaffDiaryItem
                val presenter = fragment.getPresenter() as StaffDiaryPresenter
                // No check is made on the comment field, so an empty comment is sent as an empty
                // Description.
                val params = arrayOf(
                    (item as DiaryEntity).id,
                    dialogView.findViewById<CustomEditText>(R.id.dialog_diary_complete_edt_comment).text.toString()
                )

                presenter.view?.showLoading()

                val staffDiary = JsonObject()
                // Unlike mode 0, credentials here come from UserSession rather than
                // AppPreferences.
                staffDiary.addProperty("UserId", UserSession.getUserId())
                staffDiary.addProperty("Token", UserSession.getToken())
                staffDiary.addProperty("CentreId", UserSession.getCentreId())
                staffDiary.addProperty("Staff", UserSession.getStaffName())
                staffDiary.addProperty("Id", params[0])
                staffDiary.addProperty("Description", params[1])

                val jsonObject = JsonObject()
                jsonObject.add("staffDiary", staffDiary)

                // Functions.EMPTY_ACTION is a no-op, so completion adds nothing beyond the two
                // consumers.
                ApiClient().service.completeDiary(jsonObject)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CompleteDiaryConsumer(presenter, pos), ErrorConsumer(presenter), Functions.EMPTY_ACTION)

                dialog.dismiss()
            }
        }

    }
}
