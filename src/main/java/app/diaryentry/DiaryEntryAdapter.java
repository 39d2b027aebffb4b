/*
 * Shows diary entry titles in item_click_row2 rows. It extends RecyclerView.Adapter directly and
 * borrows BaseListAdapter's static showText for the title. Each holder gets two dispatchers when
 * it is created, one on the whole row and one on its icon. Each bind tags the row with the entry's
 * id.
 */
package app.diaryentry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;

/** Diary entries by title; a tap on a row hands its entry id (the row's tag) to the listener, a tap on its icon the entry. */
public final class DiaryEntryAdapter extends RecyclerView.Adapter<DiaryEntryAdapter.DiaryEntryViewHolder> {
    public final Context context;
    public List<DiaryEntity> items;
    public ItemClickListener listener;
    /** Whether an open entry can be tapped to act on it. */
    public boolean clickable;

    /**
     * The list is kept by reference, not copied. It must not be null, because getItemCount calls
     * size() on it with no check.
     */
    public DiaryEntryAdapter(Context context, List<DiaryEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DiaryEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DiaryEntryViewHolder h = new DiaryEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row2, parent, false));
        // Listeners are set once per holder here rather than in onBindViewHolder, so a recycled
        // row keeps the same dispatcher objects. Both dispatchers get the adapter and the holder,
        // never a position.
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(DiaryEntryViewHolder holder, int position) {
        // The tag is overwritten on every bind, so a recycled row carries the id of the entry it
        // now shows.
        holder.itemView.setTag(items.get(position).getId());
        BaseListAdapter.showText(holder, items.get(position).getTitle());
    }

    public void setItems(List<DiaryEntity> items) {
        this.items = items;
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DiaryEntryViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public DiaryEntryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
