package au.com.dortelio.ui.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list of SwipeItemViews; swipeListener hears a tap on an item. */
public final class SwipeListView extends RecyclerView {
    public SwipeListener swipeListener;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public interface SwipeListener {
        void onSwipeItemClick(int position);
    }
}
