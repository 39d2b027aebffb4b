/*
 * Shows users as their name and room in item_click_row rows. Each holder gets one ClickDispatcher3
 * at creation, built from this adapter and the holder. Binding reads a UserEntity from the
 * inherited items list and passes the joined text to showText.
 */
package app.selectable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Users (e.g. a child's booking) by name and room; a tap on a row goes to ClickDispatcher3. */
public final class SelectableAdapter extends BaseListAdapter {
    public SelectableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        SelectableViewHolder h = new SelectableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The listener is set once per holder, so rebinding never stacks extra listeners.
        h.itemView.setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A non-UserEntity item here throws ClassCastException.
        UserEntity user = (UserEntity) items.get(position);
        // The name and room are joined with two spaces, for example "Ava  Joeys". A null name or
        // room prints as "null" through string concatenation.
        showText(holder, user.getName() + "  " + user.getRoomName());
    }

    public static final class SelectableViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public SelectableViewHolder(View itemView) {
            super(itemView);
        }
    }
}
