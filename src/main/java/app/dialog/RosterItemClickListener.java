package app.dialog;

import android.view.View;

import app.roster.RosterAdapter;
import au.com.dortelio.entity.HomePopupEntity;

/** A shift name tapped in the roster list: hands the shift to the adapter's listener. */
public final class RosterItemClickListener implements View.OnClickListener {
    public final RosterAdapter adapter;
    public final HomePopupEntity item;
    public final int position;

    public RosterItemClickListener(RosterAdapter adapter, HomePopupEntity item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(item, view, position);
    }
}
