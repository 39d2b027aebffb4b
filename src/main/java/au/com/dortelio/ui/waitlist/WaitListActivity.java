/*
 * Shows the wait list screen and places the first step's fragment on a fresh start only.
 */
package au.com.dortelio.ui.waitlist;

import android.os.Bundle;

import app.waitlist.WaitListStep1Fragment;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Joining the wait list, a step a page, starting at step 1. */
public final class WaitListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_list);
        // After recreation the fragment manager restores the shown step; replacing it again would
        // throw the user back to step 1.
        if (savedInstanceState == null) {
            replaceFragment(new WaitListStep1Fragment(), false);
        }
    }
}
