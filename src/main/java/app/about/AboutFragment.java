package app.about;

import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** The about page; its terms link opens the terms and conditions. */
public final class AboutFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about;
    }
}
