/*
 * Shows the about screen from its layout resource and, once the view exists, sends taps on the
 * terms text to a ClickDispatcher bound to this fragment.
 */
package app.about;

import android.os.Bundle;
import android.view.View;

import app.clicks.ClickDispatcher;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** The about page; its terms link opens the terms and conditions. */
public final class AboutFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.about_tv_terms).setOnClickListener(new ClickDispatcher(this));
    }
}
