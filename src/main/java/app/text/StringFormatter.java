package app.text;

import android.widget.TextView;

/** Sets a view's text to a format applied to its arguments (the count and label were Kotlin's checks). */
public final class StringFormatter {
    public static void setFormattedText(Object[] args, int count, String format, String label, TextView target) {
        target.setText(String.format(format, args));
    }
}
