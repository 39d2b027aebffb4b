/*
 * Applies a layout manager, the fixed-size flag and an optional divider drawable to a RecyclerView
 * in one call.
 */
package app.views;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Sets up a list: its layout manager, fixed size, and a divider drawable between rows (none when 0). */
public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    public static void setup(RecyclerView recyclerView, boolean fixedSize, LinearLayoutManager layoutManager, Context context, int divider) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(fixedSize);
        // 0 means no divider. The decoration takes the layout manager's orientation, so a vertical
        // list gets horizontal lines between rows. Each call adds a new decoration.
        if (divider != 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, layoutManager.getOrientation());
            decoration.setDrawable(ContextCompat.getDrawable(context, divider));
            recyclerView.addItemDecoration(decoration);
        }
    }
}
