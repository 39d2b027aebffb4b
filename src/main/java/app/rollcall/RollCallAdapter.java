/*
 * Shows the people of a roll call by name in item_click_row rows. Each holder gets one
 * ClickDispatcher at creation, built from this adapter and the holder. Binding reads a UserEntity
 * from the inherited items list and hands it, with its name, to showText.
 */
package app.rollcall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** People of a roll call by name, ticked once accounted for; a tap on a row goes to the listener. */
public final class RollCallAdapter extends BaseListAdapter {
    public RollCallAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        RollCallHolder h = new RollCallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The dispatcher is created once per holder, not once per bind, so recycled rows keep a
        // single listener.
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a UserEntity. Anything else fails this cast with ClassCastException.
        UserEntity person = (UserEntity) items.get(position);
        showText(holder, person, person.getName());
    }

    public static final class RollCallHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public RollCallHolder(View itemView) {
            super(itemView);
        }
    }
}
