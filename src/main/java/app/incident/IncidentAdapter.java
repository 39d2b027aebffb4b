package app.incident;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher3;
import app.listeners.BaseListAdapter;
import au.com.dortelio.steppingstoneselc.R;

/** A list of rows; a tap on a row goes to ClickDispatcher3. */
public final class IncidentAdapter extends BaseListAdapter {
    public IncidentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IncidentViewHolder h = new IncidentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_row, parent, false));
        h.itemView.setOnClickListener(new ClickDispatcher3(h, this));
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static final class IncidentViewHolder extends RecyclerView.ViewHolder {
        public static int classInitFlag;

        public IncidentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
