/*
 * Handles clicks on the re-enrolment screen, and on the submit path turns the form into a JSON
 * request. Submission reads each input straight from the activity's views by id. It checks the
 * child selection, the date of birth and a visible last day, builds the care text from the first
 * checked care option, and collects one session string per weekday from the session rows. It then
 * shows loading through the presenter's view and wraps the fields with UserSession details in a
 * nested JSON object. The enqueued call hands its result to WelteRexSubmitCallback with that same
 * presenter.
 */
package app.welterex.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.steppingstoneselc.R
import au.com.dortelio.ui.reenrolments.WelteRexActivity
import au.com.dortelio.ui.reenrolments.WelteRexType
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomEditText
import adapters.ChildSpinnerAdapter
import com.google.gson.JsonObject
import app.utils.DialogHelper
import app.utils.UserSession
import app.network.ApiClient
import ids.ItemIds

/**
 * Click handling for the re-enrolment screen. [mode] selects the action:
 * 0 and 1 toggle a care option checkbox, 2 opens the date picker for the
 * clicked field, any other value validates the form and submits it.
 */
class WelteRexClickListener(
    val activity: WelteRexActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0, 1 -> {
                // Modes 0 and 1 both hand the clicked view to the activity, and the cast throws if
                // it is not a CheckBox.
                activity.onCheckBoxClicked(v as CheckBox)
            }

            2 -> {
                // The clicked field is the picker's target, and every other argument is a fixed
                // null or false.
                DialogHelper.showDateTimePicker(activity, v as EditText?, null, null, false, false, false, null)
            }

            else -> {
                // Position 0 counts as no selection, so the first entry acts as a placeholder: a
                // position of 0, or -1 with nothing selected, shows the message and stops.
                if (activity.findViewById<Spinner>(ItemIds.re_enrolment_spn_child_name).selectedItemPosition < 1) {
                    DialogHelper.showMessageDialog(activity, activity.getString(R.string.please_select_a_child))
                    return
                }

                // A failed validateRequired ends the submit without showing any further message
                // here.
                if (!DialogHelper.validateRequired(
                        activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_dob)
                    )
                ) {
                    return
                }

                // The last day is only required while its field is visible, but lastDay below
                // still reads the text when the field is hidden.
                if (activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_last_day).visibility == View.VISIBLE) {
                    if (!DialogHelper.validateRequired(
                            activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_last_day)
                        )
                    ) {
                        return
                    }
                }

                // assign stays empty when no care option is checked, and that triggers the
                // mandatory error after the session loop.
                var assign = ""
                var reason = ""
                val type: WelteRexType
                // The options are tested in the order require, do-not-require, returning, so if
                // more than one is checked only the earliest is used.
                if (activity.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_require).isChecked) {
                    type = WelteRexType.CARE_REQUIRED
                    assign = "Require Care"
                    // reason is sent as SchoolYear and is only filled when care is required and
                    // the year spinner is visible.
                    if (activity.findViewById<Spinner>(ItemIds.re_enrolment_spn_year).visibility == View.VISIBLE) {
                        reason =
                            activity.findViewById<Spinner>(ItemIds.re_enrolment_spn_year).selectedItem.toString()
                    }
                } else if (activity.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_do_not_require).isChecked) {
                    type = WelteRexType.DO_NOT_REQUIRED
                    // For example, a reason field holding "Moving" gives "DO NOT Require Care.
                    // Reason if any: Moving", while an empty or null field gives "-" after the
                    // colon.
                    assign = String.format(
                        "DO NOT Require Care. Reason if any: %s",
                        if (activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_reason).text.isNullOrEmpty()) "-" else activity.findViewById<CustomEditText>(
                            ItemIds.re_enrolment_edt_reason
                        ).text
                    )
                } else if (activity.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_return).isChecked) {
                    type = WelteRexType.RETURNING
                    assign = "Returning January until Kindergarten Starts"
                }

                var monday = ""
                var tuesday = ""
                var wednesday = ""
                var thuresday = ""
                var friday = ""
                var sessionTy: String
                // Each child of the session container is one row, which must be a ViewGroup tagged
                // with a String session type or the cast throws.
                for (pos in 0 until activity.findViewById<LinearLayout>(ItemIds.re_enrolment_ll_session).childCount) {
                    val itemView =
                        activity.findViewById<LinearLayout>(ItemIds.re_enrolment_ll_session).getChildAt(
                            pos
                        ) as ViewGroup
                    sessionTy = itemView.tag as String
                    // A row with an empty tag is sent as "Full Session".
                    if (sessionTy.isEmpty()) sessionTy = "Full Session"
                    if (itemView.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_mon).isChecked) {
                        // appendSession merges the running day string with this row's type, so a
                        // day ticked in several rows collects all their types and a day never
                        // ticked stays empty.
                        monday = activity.presenter().appendSession(monday, sessionTy)
                    }
                    if (itemView.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_tue).isChecked) {
                        tuesday = activity.presenter().appendSession(tuesday, sessionTy)
                    }

                    if (itemView.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_wed).isChecked) {
                        wednesday = activity.presenter().appendSession(wednesday, sessionTy)
                    }

                    if (itemView.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_thu).isChecked) {
                        thuresday = activity.presenter().appendSession(thuresday, sessionTy)
                    }

                    if (itemView.findViewById<CustomCheckbox>(ItemIds.re_enrolment_cb_fri).isChecked) {
                        friday = activity.presenter().appendSession(friday, sessionTy)
                    }
                }

                // This check runs after the session loop, so an unpicked care option still
                // discards all the work done above.
                if (assign.isEmpty()) {
                    activity.showError(R.string.re_enrolment_mandatory)
                    return
                }

                // Empty or null text becomes "-".
                val lastDay =
                    if (activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_last_day).text.isNullOrEmpty()) "-" else activity.findViewById<CustomEditText>(
                        ItemIds.re_enrolment_edt_last_day
                    ).text.toString()
                val adapter =
                    activity.findViewById<Spinner>(ItemIds.re_enrolment_spn_child_name).adapter as ChildSpinnerAdapter<*>
                // The position was checked above to be at least 1, and the adapter item there must
                // be a UserEntity.
                val entity =
                    adapter.getItem(activity.findViewById<Spinner>(ItemIds.re_enrolment_spn_child_name).selectedItemPosition) as UserEntity
                val presenter = activity.presenter()
                // Later steps read this array by index (0 first name through 11 last day), so
                // reordering it changes which JSON field gets each value.
                val values = arrayOf(
                    entity.firstName.toString(),
                    entity.surname.toString(),
                    activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_dob).text.toString(),
                    activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_note).text.toString(),
                    reason,
                    assign,
                    monday,
                    tuesday,
                    wednesday,
                    thuresday,
                    friday,
                    lastDay
                )
                // When presenter.view is null the loading indicator is skipped, but the request is
                // still sent.
                presenter.view?.showLoading()

                val welteRex = JsonObject()
                // These identity fields come from UserSession at submit time, not from the form.
                welteRex.addProperty("CentreId", UserSession.getCentreId())
                welteRex.addProperty("Centre", UserSession.getCentreName())
                welteRex.addProperty("UserId", UserSession.getUserId())
                welteRex.addProperty("Token", UserSession.getToken())
                welteRex.addProperty("Parent", UserSession.getParentName())
                welteRex.addProperty("ChildFirstname", values[0])
                welteRex.addProperty("ChildSurname", values[1])
                welteRex.addProperty("ChildDob", values[2])
                welteRex.addProperty("AdditionalInformation", values[3])
                // SchoolYear is left out when empty, while every other field is sent even if it is
                // blank.
                if (values[4].isNotEmpty()) {
                    welteRex.addProperty("SchoolYear", values[4])
                }
                welteRex.addProperty("CareRequired", values[5])
                welteRex.addProperty("Monday", values[6])
                welteRex.addProperty("Tuesday", values[7])
                welteRex.addProperty("Wednesday", values[8])
                welteRex.addProperty("Thursday", values[9])
                welteRex.addProperty("Friday", values[10])
                welteRex.addProperty("LastDay", values[11])

                // The server receives the data nested under the "welterex" key.
                val request = JsonObject()
                request.add("welterex", welteRex)
                request.toString()
                // The result is handled by WelteRexSubmitCallback with the same presenter.
                ApiClient().service.submitWelteRex(request).enqueue(WelteRexSubmitCallback(presenter))
            }
        }
    }
}
