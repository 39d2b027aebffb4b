/*
 * Lists UserEntity rows as checkboxes in a RecyclerView. setItems stores one list as both the
 * shown list and the full list. UserFilter narrows the shown list by name and publishes it back.
 * selectedUsers reads checked entries from whatever is shown at that moment. Row taps go to
 * ClickDispatcher and icon taps to ClickDispatcher2; each gets this adapter and the tapped holder.
 */
package app.usercheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Users (and room headings) to tick; multiSelect false lets one user be picked at a time. */
public final class UserCheckAdapter extends RecyclerView.Adapter<UserCheckAdapter.UserCheckHolder> {
    public final Context context;
    public final boolean multiSelect;
    /** Users are picked one by one; otherwise a tap picks the user's whole room. */
    public boolean selectable;
    public List<UserEntity> users;
    /** The room the users are picked for; without one nothing can be picked. */
    public String selected;
    /** Every user given, of which a filter (UserFilter) shows some. */
    public List<UserEntity> allUsers;

    public UserCheckAdapter(boolean multiSelect, Context context) {
        this.multiSelect = multiSelect;
        this.context = context;
    }

    /**
     * Both fields point to the same list, so a filter run afterwards starts from everything given
     * here. notifyDataSetChanged redraws every row.
     */
    public void setItems(List<UserEntity> users) {
        this.users = users;
        this.allUsers = users;
        notifyDataSetChanged();
    }

    /**
     * Reads users, the filtered list, not allUsers, so a checked user hidden by the current filter
     * is not returned. Room heading entries are skipped even when checked, and a null list gives
     * an empty result.
     */
    public List<UserEntity> selectedUsers() {
        List<UserEntity> picked = new ArrayList<>();
        for (UserEntity user : users == null ? List.<UserEntity>of() : users) {
            if (!user.isRoomObject() && user.isChecked()) picked.add(user);
        }
        return picked;
    }

    @Override
    public UserCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are set once per created holder rather than on each bind. They are handed the
        // holder itself, not a fixed position.
        UserCheckHolder h = new UserCheckHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row2, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(UserCheckHolder holder, int position) {
        // Name and checked state are read from the entity on every bind, so a recycled row shows
        // the state of the user it now holds.
        holder.checkBox.setText(users.get(position).getName());
        holder.checkBox.setChecked(users.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        // Zero rows until setItems is called, or after it is given null.
        return users == null ? 0 : users.size();
    }

    public static final class UserCheckHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public UserCheckHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_check_row_cb);
        }
    }

    /** Shows the users whose name holds the text (any case); an empty text shows them all. */
    public static final class UserFilter extends Filter {
        private final UserCheckAdapter adapter;

        public UserFilter(UserCheckAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence text) {
            List<UserEntity> found = new ArrayList<>();
            // Both sides are lowercased with Locale.ROOT, so "ann" matches "Joanne". A null or
            // empty text becomes "", and contains("") is true, so every user with a name shows. A
            // user with a null name never shows.
            String wanted = text == null ? "" : text.toString().toLowerCase(Locale.ROOT);
            if (adapter.allUsers != null) {
                for (UserEntity user : adapter.allUsers) {
                    if (user.getName() != null && user.getName().toLowerCase(Locale.ROOT).contains(wanted)) found.add(user);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            // Only the shown list is replaced; allUsers stays whole, so a later, wider text can
            // bring hidden users back.
            adapter.users = (List<UserEntity>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
