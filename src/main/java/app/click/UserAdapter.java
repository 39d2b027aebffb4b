/*
 * Lists user entities by name as click rows. Each row's tap goes through a ClickDispatcher3 built
 * with this adapter and the holder, and selectedItems holds the picked user.
 */
package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Users by name; a tap picks one, ticked. */
public final class UserAdapter extends BaseListAdapter {
    /** The one user picked. */
    public final List<UserEntity> selectedItems = new ArrayList<>();

    /**
     * Items are not set here; they come from the base class and must be filled before rows bind.
     */
    public UserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserViewHolder h = new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEntity user = (UserEntity) items.get(position);
        // This three-argument showText also receives the user object, unlike the text-only calls
        // in the other adapters.
        showText(holder, user, user.getName());
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public UserViewHolder(View itemView) {
            super(itemView);
        }
    }
}
