/*
 * Passes every checked change of a re-enrolment option checkbox to
 * WelteRexActivity.onCheckboxCheckedChanged, cast to CustomCheckbox. The new checked state is
 * dropped, and modes 0, 1 and any other value all make the identical call.
 */
package app.welterex.listeners

import android.widget.CompoundButton
import au.com.dortelio.ui.reenrolments.WelteRexActivity
import au.com.dortelio.ui.view.CustomCheckbox

/**
 * Forwards checked changes of re-enrolment checkboxes to the activity.
 */
class WelteRexOptionCheckedChangeListener(
    val activity: WelteRexActivity,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                activity.onCheckboxCheckedChanged(buttonView as CustomCheckbox)
            }

            1 -> {
                activity.onCheckboxCheckedChanged(buttonView as CustomCheckbox)
            }

            else -> {
                // The cast throws if buttonView is null or not a CustomCheckbox.
                activity.onCheckboxCheckedChanged(buttonView as CustomCheckbox)
            }
        }
    }
}
