package app.waitlist;

import app.clicks.ClickDispatcher;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** Wait list, step 1: the parent's names, phone, email and relationship; Next goes to step 2. */
public final class WaitListStep1Fragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wait_list_step_1;
    }

    @Override
    public void setupRecyclerView() {
        findCachedView(R.id.wait_list_step_1_btn_next).setOnClickListener(new ClickDispatcher(this));
    }
}
