/*
 * One item view of a SwipeListView. It keeps a reference to its list and its position, and sends
 * its own taps to a ClickDispatcher built on itself.
 */
package app.swipe;

import app.clicks.ClickDispatcher;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import au.com.dortelio.ui.view.swipelistview.SwipeListView;

/** One item of a SwipeListView, at position (-1 while unbound). */
public final class SwipeItemView extends FrameLayout {
    /**
     * This is null until the owning list assigns it.
     */
    public SwipeListView swipeListView;
    public int position = -1;

    public SwipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener is attached once in the constructor, so it holds across rebinds that only
        // change position.
        setOnClickListener(new ClickDispatcher(this));
    }
}
