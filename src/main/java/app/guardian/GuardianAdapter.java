package app.guardian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.steppingstoneselc.R;

/** Guardians a push can be for (the names the server gives); a tap on a row goes to ClickDispatcher3, which gives the name to the listener. */
public final class GuardianAdapter extends BaseListAdapter {
    public GuardianAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GuardianViewHolder h = new GuardianViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher3(this, h));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showText(holder, String.valueOf(items.get(position)));
    }

    public static final class GuardianViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public GuardianViewHolder(View itemView) {
            super(itemView);
        }
    }
}
