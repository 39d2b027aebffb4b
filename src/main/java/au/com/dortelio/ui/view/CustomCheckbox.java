/*
 * Extends CheckBox with only the three standard constructors, each passing straight to the
 * platform's, so it behaves like a plain check box.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The app's check box. */
public class CustomCheckbox extends CheckBox {
    public CustomCheckbox(Context context) {
        super(context);
    }

    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
