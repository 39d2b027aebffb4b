/*
 * Shows the push alerts page and, once its view exists, sends taps on the add button to a
 * ClickDispatcher holding this fragment.
 */
package app.pushalerts;

import android.os.Bundle;
import android.view.View;

import app.clicks.ClickDispatcher;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** The push alerts; its add button opens a new push notification. */
public final class PushAlertsFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_push_alerts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is looked up in each newly created view, so the listener is set again
        // whenever the view is recreated.
        view.findViewById(R.id.push_alerts_btn_add).setOnClickListener(new ClickDispatcher(this));
    }
}
