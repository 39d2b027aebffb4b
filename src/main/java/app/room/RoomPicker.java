/*
 * Builds a vertical list of plain TextViews, one per room, from the list given to setRooms. Each
 * view gets a ClickDispatcher3 carrying this picker and its room, so a tap knows which room it
 * was.
 */
package app.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.click.ClickDispatcher3;
import au.com.dortelio.entity.RoomEntity;

/** The centre's rooms by name; a tapped room goes to listener. */
public final class RoomPicker extends LinearLayout {
    public interface RoomSelectListener {
        void onRoomSelected(RoomEntity room);
    }

    /**
     * The listener may be null until the owner sets it.
     */
    public RoomSelectListener listener;

    public RoomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is vertical so the room names stack.
        setOrientation(VERTICAL);
    }

    public void setRooms(List<RoomEntity> rooms) {
        // Old views are removed first, so calling setRooms again replaces the names instead of
        // adding duplicates. An empty list leaves the picker blank.
        removeAllViews();
        for (RoomEntity room : rooms) {
            TextView name = new TextView(getContext());
            name.setText(room.getRoomName());
            name.setOnClickListener(new ClickDispatcher3(this, room));
            addView(name);
        }
    }
}
