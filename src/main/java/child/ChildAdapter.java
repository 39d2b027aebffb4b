/*
 * Lists children as "name - room" rows inflated from item_click_row. Each row's clicks go to a
 * ClickDispatcher2 built from the adapter and that row's holder. The holder exposes the row as an
 * anchor view and marks the row open or closed through its selected state. options holds the
 * strings passed at construction, and requireContext returns the stored context.
 */
package child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Children; a tap on a row opens its options, a tap on an opened row closes it. */
public final class ChildAdapter extends BaseListAdapter {
    public final String[] options;

    public ChildAdapter(Context context, String[] options) {
        // Stored in the field the base class declares; requireContext hands it back.
        this.context = context;
        this.options = options;
    }

    public Context requireContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ChildViewHolder h = new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        // The listener is set once per holder here, not on each bind, so recycled rows keep the
        // same dispatcher.
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEntity child = (UserEntity) items.get(position);
        // A null name or room is printed as the text "null", for example "Sam - null".
        showText(holder, child.getName() + " - " + child.getRoomName());
    }

    public static final class ChildViewHolder extends RecyclerView.ViewHolder {
        /** The options popup hangs from the row. */
        public final View anchor;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // The whole row serves as the anchor.
            anchor = itemView;
        }

        /** Marks the row opened while its options show. */
        public void expand() {
            // The selected state is the only open marker; collapse clears it.
            itemView.setSelected(true);
        }

        public void collapse() {
            itemView.setSelected(false);
        }
    }
}
