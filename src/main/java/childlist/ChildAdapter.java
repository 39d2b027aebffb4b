package childlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.MultiClickListener;
import java.util.ArrayList;
import java.util.List;
import listeners.ItemClickListener;

/** Children; a tap on a row goes to the listener with the row's item. */
public final class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {

    public List<Object> items = new ArrayList<>();
    public ItemClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new MultiClickListener(this));
        }

        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(items.get(getAdapterPosition()), view, getAdapterPosition());
            }
        }
    }
}
