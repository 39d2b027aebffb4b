package app.popups;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.nappy.NappyTimeFragment;

/** A nappy option picked from the popup: shown on the fragment. */
public final class NappyTimeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final NappyTimeFragment fragment;

    public NappyTimeMenuListener(NappyTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.tvNappyOption.setText(item.getTitle());
        return true;
    }
}
