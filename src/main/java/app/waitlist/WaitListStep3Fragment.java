package app.waitlist;

import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** Wait list, step 3: gets the filled entity under waitlist_entity. */
public final class WaitListStep3Fragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wait_list_step_3;
    }
}
