package listeners;

import android.view.View;

/** Clicks on list rows and media; implementers override only the ones they handle. */
public interface ItemClickListener {
    default void onItemClick(Object item, View view, int position) {
    }

    default void onItemLongClick(Object item, View view, int position) {
    }

    default void onMediaClick(Object item, View view, int position) {
    }
}
