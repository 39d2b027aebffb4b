package group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher2;
import app.listeners.BaseListAdapter;
import au.com.dortelio.steppingstoneselc.R;

/** Groups a push can be for (the names the server gives); a tap on a row goes to ClickDispatcher2, which gives the group to the listener. */
public final class GroupAdapter extends BaseListAdapter {
    public GroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder h = new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher2(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showText(holder, String.valueOf(items.get(position)));
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
