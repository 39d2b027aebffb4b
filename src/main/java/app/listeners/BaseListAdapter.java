package app.listeners;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;

/** Base of the app's list adapters: the items, the context and the row click listener. */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List items;
    public ItemClickListener listener;

    public void setItems(List<? extends BaseEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Shows text in a row's title (item_row_tv_title of the item_click_row layouts). */
    public static void showText(RecyclerView.ViewHolder holder, CharSequence text) {
        ((TextView) holder.itemView.findViewById(R.id.item_row_tv_title)).setText(text);
    }

    /** Shows text in a row's title, after a tick once item is checked. */
    public static void showText(RecyclerView.ViewHolder holder, BaseEntity item, String text) {
        showText(holder, (item.isChecked() ? "\u2713 " : "") + text);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
