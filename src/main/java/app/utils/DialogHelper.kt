package app.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.entity.RoomEntity
import au.com.dortelio.steppingstoneselc.R
import au.com.dortelio.ui.view.CustomEditText
import app.views.RecyclerViewHelper
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/** Dialogs, pickers, required-field checks and image loading shared by the screens. */
object DialogHelper {
    private val imageLoader = Executors.newFixedThreadPool(2)

    /** An empty user type counts as a parent, as does "parent" in any case. */
    @JvmStatic
    fun isParent(): Boolean {
        val type = UserSession.getUserType()
        return type.isEmpty() || type.equals("parent", ignoreCase = true)
    }

    @JvmStatic
    fun showConfirmDialog(
        context: Context, title: String?, message: String?, ok: String?, cancel: String?,
        positive: DialogInterface.OnClickListener?, negative: DialogInterface.OnClickListener?, cancelable: Boolean
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(ok, positive)
            .setNegativeButton(cancel, negative)
            .setCancelable(cancelable)
            .show()
    }

    @JvmStatic
    fun showMessageDialog(context: Context, message: String?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** False, with the field marked and focused, when it holds nothing but blanks. */
    @JvmStatic
    fun validateRequired(editText: CustomEditText): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            editText.error = editText.context.getString(R.string.field_required)
            editText.requestFocus()
            return false
        }
        return true
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Puts a picked date ("dd/MM/yyyy"), time ("hh:mm a", or "HH:mm" when use24Hour) or both into editText: both when
     * isDateTime, a time when isTimePicker, else a date between minDate and maxDate.
     * listener gets the picked moment.
     */
    @JvmStatic
    fun showDateTimePicker(
        context: Context, editText: EditText?, minDate: Date?, maxDate: Date?,
        isTimePicker: Boolean, isDateTime: Boolean, use24Hour: Boolean = false,
        listener: ((Calendar) -> Unit)? = null
    ) {
        val calendar = Calendar.getInstance()
        val pickTime = {
            TimePickerDialog(context, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                val pattern = if (isDateTime) "dd/MM/yyyy hh:mm a" else if (use24Hour) "HH:mm" else "hh:mm a"
                editText?.setText(SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time))
                listener?.invoke(calendar)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), use24Hour).show()
        }
        if (isTimePicker && !isDateTime) {
            pickTime()
            return
        }
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            if (isDateTime) {
                pickTime()
            } else {
                editText?.setText(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time))
                listener?.invoke(calendar)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        if (minDate != null) dialog.datePicker.minDate = minDate.time
        if (maxDate != null) dialog.datePicker.maxDate = maxDate.time
        dialog.show()
    }

    /** Shows placeholder (if not 0), then the image at url, or error (if not 0) when it can't be had. */
    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, url: String?, placeholder: Int, error: Int) {
        if (placeholder != 0) imageView.setImageResource(placeholder)
        if (url.isNullOrEmpty()) {
            if (error != 0) imageView.setImageResource(error)
            return
        }
        imageLoader.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            imageView.post {
                if (bitmap != null) imageView.setImageBitmap(bitmap)
                else if (error != 0) imageView.setImageResource(error)
            }
        }
    }

    /** The photo of a user of the given type ("staff", "child", ...) by id, over a plain avatar. */
    @JvmStatic
    fun loadAvatar(context: Context, imageView: ImageView, id: String?, type: String, reload: Boolean) {
        val url = if (id.isNullOrEmpty()) null else context.getString(R.string.avatar_url, type, id)
        loadImage(context, imageView, url, R.drawable.ic_avatar, R.drawable.ic_avatar)
    }

    /** Fills spinner from the string array arrayRes, one row per item in layout itemLayout. */
    @JvmStatic
    fun setupSpinner(context: Context, spinner: Spinner, itemLayout: Int, arrayRes: Int) {
        spinner.adapter = ArrayAdapter.createFromResource(context, arrayRes, itemLayout)
    }

    /** Fills spinner with the rooms' names and selects the row at selected. */
    @JvmStatic
    fun setupSpinner(
        context: Context, spinner: Spinner, rooms: List<RoomEntity>?, selected: Int,
        listener: AdapterView.OnItemSelectedListener?
    ) {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, rooms.orEmpty().map { it.roomName })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.setSelection(selected)
        spinner.onItemSelectedListener = listener
    }

    /** A vertical list; divider (a drawable) goes between rows when showDivider. */
    @JvmStatic
    fun setupRecyclerView(context: Context, recyclerView: RecyclerView, fixedSize: Boolean, showDivider: Boolean, divider: Int) {
        RecyclerViewHelper.setup(recyclerView, fixedSize, LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false), context,
            if (showDivider) divider else 0)
    }
}
