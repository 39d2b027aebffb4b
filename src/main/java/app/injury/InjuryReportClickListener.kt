/*
 * Click handler for the injury report screen whose mode picks the action: 0 opens a date-time
 * picker that fills the clicked field, and any other mode opens media editing for the activity's
 * selected media.
 */
package app.injury

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.utils.DialogHelper
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.injuryreport.InjuryReportActivity

class InjuryReportClickListener(
    val activity: InjuryReportActivity,
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A mode 0 listener must only be attached to an EditText, or this cast throws.
                val dataTxt = v as EditText

                DialogHelper.showDateTimePicker(activity, dataTxt, null, null, false, true, false, null)
            }
            else -> {
                val saveMediaPath = activity.selectedMedia

                val intent = Intent(activity, EditMediaActivity::class.java)
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", saveMediaPath)
                // The edited result returns to the activity's onActivityResult with request code
                // 108.
                activity.startActivityForResult(intent, 108)
            }
        }
    }
}
