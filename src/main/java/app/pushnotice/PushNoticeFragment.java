package app.pushnotice;

import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** The push notices; its add button opens a new push notification. */
public final class PushNoticeFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_push_notice;
    }
}
