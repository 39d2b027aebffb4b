/*
 * Shows the nappy screen by inflating its layout and, on a first creation only, placing both nappy
 * fragments into one shared container.
 */
package au.com.dortelio.ui.nappy;

import android.os.Bundle;

import app.nappy.NappyFragment;
import app.nappy.NappyTimeFragment;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Hosts NappyFragment and NappyTimeFragment. */
public class NappyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nappy);
        // After recreation the fragment manager restores both fragments, so adding them again
        // would stack duplicates in nappy_container.
        if (savedInstanceState == null) {
            // commitNow runs the transaction at once, so both fragments exist before onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.nappy_container, new NappyFragment())
                    .add(R.id.nappy_container, new NappyTimeFragment()).commitNow();
        }
    }
}
