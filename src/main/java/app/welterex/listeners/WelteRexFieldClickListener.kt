package app.welterex.listeners

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import au.com.dortelio.ui.reenrolments.WelteRexActivity
import au.com.dortelio.ui.view.CustomEditText
import app.utils.DialogHelper
import ids.ItemIds
import java.util.Date

/**
 * Click handling for re-enrolment fields. [mode] selects the action:
 * 0 toggles a care option checkbox, 1 clears the last day field,
 * any other value opens the date picker for the clicked field.
 */
class WelteRexFieldClickListener(
    val activity: WelteRexActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // v must be a CheckBox, or the cast throws.
                activity.onCheckBoxClicked(v as CheckBox)
            }

            1 -> {
                // Hides the clear icon together with the text it clears.
                activity.findViewById<CustomEditText>(ItemIds.re_enrolment_edt_last_day).setText("")
                activity.findViewById<ImageView>(ItemIds.re_enrolment_imv_last_day_clear).visibility = View.GONE
            }

            else -> {
                // Unlike mode 2 of WelteRexClickListener, this passes the current Date() as the
                // fourth argument.
                DialogHelper.showDateTimePicker(activity, v as EditText?, null, Date(), false, false, false, null)
            }
        }
    }
}
