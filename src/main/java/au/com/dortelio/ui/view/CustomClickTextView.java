/*
 * Extends TextView with only pass-through constructors; nothing here adds tap handling, so clicks
 * work the way any TextView handles them.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's tappable text (a link or a text button). */
public class CustomClickTextView extends TextView {
    public CustomClickTextView(Context context) {
        super(context);
    }

    public CustomClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
