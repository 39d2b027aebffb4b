/*
 * Shows a nappy change page whose time field opens a popup menu of time options when tapped. A
 * PopupMenuClickListener, given this fragment, handles the picked option.
 */
package app.nappy;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.listeners.BaseFragment;
import app.popup.PopupMenuClickListener;
import au.com.dortelio.steppingstoneselc.R;

/** A nappy change: its time is picked from the nappy-time menu. */
public class NappyFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nappy;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh PopupMenu is inflated on every tap and anchored to the tapped view, so no popup
        // state carries over between taps.
        getTimeView().setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(requireContext(), v);
            popup.inflate(R.menu.nappy_time_options);
            popup.setOnMenuItemClickListener(new PopupMenuClickListener(this));
            popup.show();
        });
    }

    public TextView getTimeView() {
        // findCachedView returns a plain View, so this cast needs nappy_tv_time in the layout to
        // be a TextView.
        return (TextView) findCachedView(R.id.nappy_tv_time);
    }
}
