package app.utils;

import android.app.Activity;
import android.widget.EditText;

/** Field pickers. */
public final class UiUtils {
    /** A time picker whose pick goes into field. */
    public static void showPickerFor(Activity activity, EditText field) {
        DialogHelper.showDateTimePicker(activity, field, null, null, true, false, false, null);
    }
}
