/*
 * Hosts ChecklistFragment in the checklist container and adds it only on a fresh start.
 */
package au.com.dortelio.ui.checklist;

import android.os.Bundle;

import app.menu.ChecklistFragment;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Hosts the checklist. */
public final class ChecklistActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.checklist_container, new ChecklistFragment()).commitNow();
        }
    }
}
