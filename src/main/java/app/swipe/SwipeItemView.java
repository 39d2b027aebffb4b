package app.swipe;

import app.clicks.ClickDispatcher;
import android.content.Context;
import android.widget.FrameLayout;

/** One item of a SwipeListView, at position (-1 while unbound). */
public final class SwipeItemView extends FrameLayout {
    public SwipeListView swipeListView;
    public int position = -1;

    public SwipeItemView(Context context) {
        super(context);
        setOnClickListener(new ClickDispatcher(this));
    }
}
