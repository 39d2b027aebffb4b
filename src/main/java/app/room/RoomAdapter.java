/*
 * Lists rooms as check boxes in item_check_row rows, each showing the room's name and whether it
 * is checked. A tap on a row goes to a ClickDispatcher built from the holder and this adapter.
 * Binding reads the checked state from the RoomEntity itself, so a tick shows only after the
 * entity is updated and its row is rebound.
 */
package app.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Rooms to choose one from, radio style. */
public final class RoomAdapter extends BaseListAdapter {
    public RoomEntity selectedRoom;

    public RoomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder looks up its CheckBox once, so later binds need no findViewById calls.
        RoomHolder h = new RoomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row, parent, false));
        // Here the holder is passed first and the adapter second, the reverse of the other
        // adapters.
        h.itemView.setOnClickListener(new ClickDispatcher(h, this));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both text and checked state are set on every bind. A recycled holder would otherwise
        // keep the tick of the room it showed before.
        RoomEntity room = (RoomEntity) items.get(position);
        ((RoomHolder) holder).checkBox.setText(room.getRoomName());
        ((RoomHolder) holder).checkBox.setChecked(room.isChecked());
    }

    public static final class RoomHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public RoomHolder(View itemView) {
            super(itemView);
            // Binding depends on item_check_row containing item_check_row_cb. Without it, checkBox
            // is null and the first bind throws.
            checkBox = itemView.findViewById(R.id.item_check_row_cb);
        }
    }
}
