/*
 * Shows each item as a bare TextView holding the UserEntity's name. Each holder forwards taps
 * through a MultiClickListener to its onClick, which reports the item at the holder's current
 * adapter position to the adapter's listener when one is set.
 */
package childlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.BaseListAdapter;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.UserEntity;

/** Children; a tap on a row goes to the listener with the row's item. */
public final class ChildAdapter extends BaseListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is a TextView built in code rather than inflated, and onBindViewHolder casts
        // itemView back to TextView, so the two must stay in step.
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((UserEntity) items.get(position)).getName());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new MultiClickListener(this));
        }

        public void onClick(View view) {
            if (listener != null) {
                // The position is read at tap time rather than captured at bind, so it follows the
                // holder as rows move.
                listener.onItemClick(items.get(getAdapterPosition()), view, getAdapterPosition());
            }
        }
    }
}
