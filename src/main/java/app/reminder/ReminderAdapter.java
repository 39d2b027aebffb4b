/*
 * Lists staff meetings by their public title field in the single click-row layout. A tap anywhere
 * on a row goes to a ClickDispatcher3 built once per holder with this adapter and the holder.
 */
package app.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.StaffMeetingEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Staff meetings to remember, by title; a tap on a row goes to the listener. */
public final class ReminderAdapter extends BaseListAdapter {
    public ReminderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReminderViewHolder h = new ReminderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The whole row uses ClickDispatcher3 here, and the layout gets no separate icon handler.
        h.itemView.setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast needs every item to be a StaffMeetingEntity; the title is read straight from
        // its field.
        showText(holder, ((StaffMeetingEntity) items.get(position)).title);
    }

    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public ReminderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
