package app.pushalerts;

import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** The push alerts; its add button opens a new push notification. */
public final class PushAlertsFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_push_alerts;
    }
}
