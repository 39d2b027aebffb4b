package app.swipe;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** A list of SwipeItemViews; swipeListener hears a tap on an item. */
public final class SwipeListView extends RecyclerView {
    public SwipeListener swipeListener;

    public SwipeListView(Context context) {
        super(context);
    }

    public interface SwipeListener {
        void onSwipeItemClick(int position);
    }
}
