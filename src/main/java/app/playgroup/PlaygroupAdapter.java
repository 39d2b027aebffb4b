package app.playgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;

/** The rooms (playgroups) a booking can be for; a tap on a row goes to ClickDispatcher, which gives the room and its position to the listener. */
public final class PlaygroupAdapter extends BaseListAdapter {
    public PlaygroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaygroupHolder h = new PlaygroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showText(holder, ((BaseEntity) items.get(position)).getGroupTitle());
    }

    public static final class PlaygroupHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public PlaygroupHolder(View itemView) {
            super(itemView);
        }
    }
}
