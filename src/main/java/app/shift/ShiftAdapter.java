/*
 * Shows the centre's shifts as staff name, room and shift in item_click_row rows. One
 * ClickDispatcher, built from this adapter and the holder, is attached per holder at creation.
 * Binding reads a HomePopupEntity from the inherited items list.
 */
package app.shift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.HomePopupEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The centre's shifts: staff, room and hours; a tap on a row goes to the listener. */
public final class ShiftAdapter extends BaseListAdapter {
    public ShiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, with attachToRoot false.
        ShiftHolder h = new ShiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The tap listener is set once per holder, not once per bind.
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a HomePopupEntity, or this cast throws.
        HomePopupEntity shift = (HomePopupEntity) items.get(position);
        // The three fields are joined with two spaces each, for example "Sam  Joeys  7-3". Any
        // null field prints as "null".
        showText(holder, shift.getUsername() + "  " + shift.getRoomName() + "  " + shift.getShift());
    }

    public static final class ShiftHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public ShiftHolder(View itemView) {
            super(itemView);
        }
    }
}
