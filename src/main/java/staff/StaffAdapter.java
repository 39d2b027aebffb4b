/*
 * Lists staff users by name in plain click rows. The row of each created holder sends its taps to
 * ClickDispatcher2 with this adapter and the holder, and binding only sets the row's text.
 */
package staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Staff by name; a tap on a row goes to the listener. */
public final class StaffAdapter extends BaseListAdapter {
    public StaffAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView, while parent
        // still supplies the layout params.
        StaffViewHolder h = new StaffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must be UserEntity objects; the cast throws ClassCastException for any other type.
        showText(holder, ((UserEntity) items.get(position)).getName());
    }

    public static final class StaffViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public StaffViewHolder(View itemView) {
            super(itemView);
        }
    }
}
