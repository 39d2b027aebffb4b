/*
 * Shows users by name in item_click_row2 rows with two tap targets. A tap on the row goes to
 * ClickDispatcher, and a tap on item_row_imv_icon goes to ClickDispatcher2, both built from this
 * adapter and the holder. Binding reads a UserEntity from the inherited items list and hands it,
 * with its name, to showText.
 */
package app.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Users by name, ticked or not by a tap; a tap on the icon goes to the listener. */
public final class UserAdapter extends BaseListAdapter {
    public UserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row uses item_click_row2, which must contain item_row_imv_icon, or the lookup two
        // lines below returns null.
        UserHolder h = new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        // The row listener is set once per holder at creation.
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        // The icon has its own listener, so a tap on it is handled by ClickDispatcher2 and does
        // not reach the row's listener.
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a UserEntity, or this cast throws.
        UserEntity user = (UserEntity) items.get(position);
        showText(holder, user, user.getName());
    }

    public static final class UserHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public UserHolder(View itemView) {
            super(itemView);
        }
    }
}
