/*
 * Binds CalendarEntity items into inflated item_click_row rows whose text is the events_row string
 * filled with the event's date, then its title. Each holder gets its own ClickDispatcher2, built
 * from the adapter and that holder, when it is created, so tap handling is set up once per holder.
 */
package event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The calendar's events, a row each (date and title); a tap on a row goes to ClickDispatcher2. */
public final class EventAdapter extends BaseListAdapter {
    public EventAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving attachment to it.
        EventViewHolder h = new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarEntity event = (CalendarEntity) items.get(position);
        // The string comes from the context given to the constructor; items must hold
        // CalendarEntity objects or this cast throws.
        showText(holder, context.getString(R.string.events_row, event.getDate(), event.getTitle()));
    }

    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public EventViewHolder(View itemView) {
            super(itemView);
        }
    }
}
