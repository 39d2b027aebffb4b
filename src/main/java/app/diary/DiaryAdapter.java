/*
 * Binds diary entities to item_diary rows showing each entry's title. The row, its icon and its
 * title each get their own dispatcher (ClickDispatcher, ClickDispatcher2 and ClickDispatcher3),
 * each built with the holder first and the adapter second.
 */
package app.diary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.steppingstoneselc.R;

/** Staff diary entries, one row each; a tap goes to listener with the entry. */
public final class DiaryAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DiaryViewHolder h = new DiaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(h, this));
        h.itemView.findViewById(R.id.item_row_imv_icon).setOnClickListener(new ClickDispatcher2(h, this));
        // The title has a listener of its own, so a tap on it reaches ClickDispatcher3 instead of
        // the row's ClickDispatcher.
        h.itemView.findViewById(R.id.item_diary_tv_title).setOnClickListener(new ClickDispatcher3(h, this));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DiaryViewHolder) holder).bind((DiaryEntity) items.get(position));
    }

    public static final class DiaryViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        DiaryViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up the title view on every bind; items must hold DiaryEntity objects or the cast
         * in onBindViewHolder throws.
         */
        void bind(DiaryEntity diary) {
            ((TextView) itemView.findViewById(R.id.item_diary_tv_title)).setText(diary.getTitle());
        }
    }
}
