/*
 * Shows one week's roster entries in a list and reacts to taps on them. setupRecyclerView reads
 * the roster from the fragment arguments and keeps it in roster, which the tap handler later needs
 * to check existing shift bids. Tapping a vacant shift offers a bid, after checking that the day
 * has not passed and that this user has not already bid. Tapping a staffed shift opens a dialog
 * with that person's details, qualifications, every shift they hold across the activity's roster
 * list and a weekly hour total. Parents and users with no stored type get no reaction.
 */
package app.roster

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.ItemClickListener
import app.clicks.ClickDispatcher
import app.common.DialogActionListener
import app.date.DateUtils
import app.listeners.BaseFragment
import app.listeners.MultiClickListener
import prefs.AppPreferences
import app.utils.DialogHelper
import app.views.RecyclerViewHelper
import au.com.dortelio.entity.HomePopupEntity
import au.com.dortelio.entity.RosterEntity
import au.com.dortelio.steppingstoneselc.R
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RosterFragment : BaseFragment(), ItemClickListener {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    var roster: RosterEntity? = null

    @SuppressLint("SetTextI18n")
    override fun setupRecyclerView() {
        // Read again on each setup; if the argument is missing, roster is null and the adapter
        // gets an empty list.
        roster = arguments?.getSerializable(
            "BUNDLE_ROSTER"
        ) as RosterEntity?

        val activity = getBaseActivity()
        val recyclerView = view?.findViewById<RecyclerView>(R.id.fm_roster_recycler_view)
        val wrapper = LinearLayoutManagerWrapper(
            activity, LinearLayoutManager.VERTICAL, false
        )
        if (recyclerView != null) {
            RecyclerViewHelper.setup(
                recyclerView, false,
                wrapper, activity, R.drawable.divider_line_primary
            )
            // The fragment is handed to the adapter as its ItemClickListener, along with the
            // activity's comments.
            recyclerView.adapter = RosterAdapter(
                activity, this, roster?.getChildList() ?: ArrayList(), roster?.rp,
                (activity as RosterActivity).comments
            )
        }
        view?.findViewById<View>(R.id.roster_btn_blockout)?.setOnClickListener(MultiClickListener(this))
    }

    /** The page's blockout button blocks out the day shown. */
    override fun onActionButtonClick() {
        // The day blocked out is the activity's selected calendar, not anything stored in this
        // fragment.
        val activity = getBaseActivity() as RosterActivity
        activity.getPresenter().addBlockout(activity.getSelectedCalendar())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_roster
    }

    @SuppressLint("SimpleDateFormat")
    override fun onItemClick(item: Any?, view: View, position: Int) {
        val userType = AppPreferences.preferences?.getString(
            "pref_user_type", ""
        ) ?: ""

        // An empty or "parent" type, in any letter case, ends here, so only other user types can
        // bid or view details.
        if (userType.isEmpty() || userType.equals(
                "parent",
                ignoreCase = true
            )
        ) {
            return
        }

        val item = item as HomePopupEntity

        // a vacant shift can be bid for, any other opens the staff details
        if (item.staffId == "Vacant") {

            val weekView = (getBaseActivity() as RosterActivity).getSelectedCalendar()
            // Without a loaded roster or a selected day there is nothing to bid against.
            if (roster == null || weekView == null) return
            val weekViewCal = Calendar.getInstance()
            DateUtils.resetTime(weekViewCal)
            val today = weekViewCal.timeInMillis

            // Both calendars go through DateUtils.resetTime before comparing; equal values pass,
            // so only a day whose millis are below today's returns, without a message.
            DateUtils.resetTime(weekView)
            val weekCalendar = weekView.timeInMillis

            if (today > weekCalendar) {
                return
            }

            if (!roster?.shiftBidding.isNullOrEmpty()) {

                // A bid matches when it is this user's and for the same room. The shift must match
                // with spaces ignored (7:00 - 15:00 equals 7:00-15:00). The weekday name must
                // match, ignoring case, the selected day formatted with EEEE in the default
                // locale.
                roster!!.shiftBidding!!.any {
                    it.staffId == (AppPreferences.preferences?.getString(
                        "pref_user_id", ""
                    ) ?: "") &&
                            it.roomId == item.roomId &&
                            it.shift?.replace(" ", "") == item.shift?.replace(" ", "") &&
                            it.day != null &&
                            it.day.equals(SimpleDateFormat("EEEE").format(weekView.time), true)
                }.apply {
                    // This return leaves onItemClick itself, since apply is inline; a duplicate
                    // bid shows a message and no confirm dialog.
                    if (this) {
                        DialogHelper.showMessageDialog(
                            getBaseActivity(),
                            getString(R.string.bid_shift_already)
                        )
                        return
                    }
                }
            }

            // The bid carries the roster's weekStarting and the weekday name of the selected date,
            // handed to RosterClickListener for the confirm button.
            val dateFrom = roster?.weekStarting
            val day = SimpleDateFormat("EEEE").format(weekView.time)

            DialogHelper.showConfirmDialog(
                getBaseActivity(),
                getString(R.string.shift_bidding),
                getString(R.string.msg_confirm_shift_bidding),
                getString(R.string.ok),
                getString(
                    R.string.cancel
                ),
                RosterClickListener(this, day, dateFrom, item),
                null,
                false
            )

        } else {
            showRosterDialog(item)
        }
    }

    fun showRosterDialog(item: HomePopupEntity) {
        val builder = AlertDialog.Builder(getBaseActivity())
        val dialogView = LayoutInflater.from(getBaseActivity())
            .inflate(
                R.layout.dialog_roster_medication, null
            )
        builder.setCancelable(true)
        builder.setView(dialogView)

        // set data
        dialogView.findViewById<CustomClickTextView>(R.id.dialog_roster_medication_lb_info).text =
            item.username
        dialogView.findViewById<CustomTextView>(R.id.dialog_roster_medication_tv_staff_education).text =
            item.qualifications
        DialogHelper.loadAvatar(
            getBaseActivity(),
            dialogView.findViewById<CircularImageView>(R.id.dialog_roster_medication_imv),
            item.staffId,
            "staff",
            false
        )

        // The acknowledge button only appears on the logged-in user's own entry.
        if (item.staffId == (AppPreferences.preferences?.getString(
                "pref_user_id", ""
            ) ?: "")
        ) {
            dialogView.findViewById<CustomClickTextView>(
                R.id.dialog_roster_medication_btn_acknowledge
            ).visibility = View.VISIBLE
            dialogView.findViewById<CustomClickTextView>(
                R.id.dialog_roster_medication_btn_acknowledge
            ).setOnClickListener(ClickDispatcher(this))
        } else {
            dialogView.findViewById<CustomClickTextView>(
                R.id.dialog_roster_medication_btn_acknowledge
            ).visibility = View.GONE
        }

        // If any of the three flags is set, each flag line is shown or hidden on its own; if none
        // is, the whole medication label and list are hidden.
        if (item.isAnaphylaxis() || item.isFirstAid() || item.isAsthma()) {
            dialogView.findViewById<CustomTextView>(
                R.id.dialog_roster_medication_tv_asthma
            ).visibility = if (item.isAsthma()) View.VISIBLE else View.GONE
            dialogView.findViewById<CustomTextView>(
                R.id.dialog_roster_medication_tv_first_aid
            ).visibility = if (item.isFirstAid()) View.VISIBLE else View.GONE
            dialogView.findViewById<CustomTextView>(
                R.id.dialog_roster_medication_tv_anaphylaxis
            ).visibility = if (item.isAnaphylaxis()) View.VISIBLE else View.GONE
        } else {
            dialogView.findViewById<CustomClickTextView>(
                R.id.dialog_roster_medication_lb_medication
            ).visibility = View.GONE
            dialogView.findViewById<LinearLayout>(
                R.id.dialog_roster_medication_ll_medication
            ).visibility = View.GONE
        }

        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        var total: Long = 0
        // rosterList is forced non-null, so this dialog needs the activity's list loaded. Every
        // child with the same staffId gets a row, but only some add to the total.
        for (parent in (getBaseActivity() as RosterActivity).rosterList!!) {
            for (child in parent.getChildList()) {
                if (child is HomePopupEntity && child.staffId == item.staffId) {
                    // programming rooms are not counted in the weekly hours
                    val program = child.roomName == null ||
                            child.roomName!!.contains("programming", true)

                    // A null room name also counts as programming, so its hours are left out too.
                    if (!program) {
                        try {
                            // Times are HH:mm on the same day, so 07:00 to 15:30 adds 30,600,000
                            // ms. A time that fails to parse is logged and that shift adds
                            // nothing.
                            val start = sdf.parse(child.start!!)
                            val end = sdf.parse(child.end!!)
                            total += end!!.time - start!!.time
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                    val inflater = layoutInflater
                    val rosterTimeView = inflater.inflate(
                        R.layout.item_dialog_my_roster,
                        dialogView.findViewById<LinearLayout>(
                            R.id.dialog_roster_medication_ll_roster
                        ), false
                    )
                    // The day label is the group title's first three letters plus the shift, e.g.
                    // Monday with 7:00-15:00 gives Mon (7:00-15:00).
                    rosterTimeView.findViewById<CustomTextView>(R.id.item_dialog_my_roster_tv_day).text =
                        "${parent.groupTitle?.substring(0, 3)} (${child.shift})"
                    rosterTimeView.findViewById<CustomTextView>(R.id.item_dialog_my_roster_tv_room).text =
                        child.roomName
                    dialogView.findViewById<LinearLayout>(
                        R.id.dialog_roster_medication_ll_roster
                    ).addView(rosterTimeView)
                }
            }
        }

        // Splits the total into hours and minutes. 30,600,000 ms gives 8 hours and a remainder of
        // 1,800,000 ms, so 30 minutes, shown as 8 hr 30 min; leftover seconds are dropped.
        val totalHour = (total / 3600000).toInt().toLong()
        val remainder = total - totalHour * 3600000
        val totalMinute = if (remainder != 0L) (remainder / 60000).toInt().toLong() else remainder

        var roster = "${getString(
            R.string.roster_this_week
        )} - "
        roster += String.format("%s hr %s min", totalHour, totalMinute)
        dialogView.findViewById<CustomClickTextView>(R.id.dialog_roster_medication_lb_roster).text =
            roster

        val mDateDialog = builder.create()
        mDateDialog.show()
        // The cancel button is wired after create, since its listener is built with the dialog
        // instance.
        dialogView.findViewById<CustomImageButton>(R.id.dialog_roster_btn_cancel)
            .setOnClickListener(DialogActionListener(mDateDialog, 3))
    }
}
