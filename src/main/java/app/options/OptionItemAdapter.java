package app.options;

import app.clicks.ClickDispatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.ItemClickListener;

/** A list of options, each a text row. */
public final class OptionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> options;
    public ItemClickListener itemClickListener;

    public OptionItemAdapter(List<String> options, ItemClickListener itemClickListener) {
        this.options = options;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(options.get(position));
        holder.itemView.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
