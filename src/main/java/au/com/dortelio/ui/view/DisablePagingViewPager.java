/*
 * Wraps ViewPager so that one flag gates both touch handling and touch interception; when the flag
 * is off, swipes never scroll the pager.
 */
package au.com.dortelio.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off. */
public final class DisablePagingViewPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until setPagingEnabled(true) is called.
     */
    private boolean pagingEnabled;

    public DisablePagingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, the event is reported as unhandled and the short-circuit skips super,
        // so no scroll begins.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here also leaves touches to the pages' children, so taps inside a page
        // still work while swiping is off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
