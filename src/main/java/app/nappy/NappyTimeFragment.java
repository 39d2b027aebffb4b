/*
 * Sets up a nappy time page. Once its layout exists, it looks up the icon and the option text and
 * sends icon taps to a ClickDispatcher holding this fragment.
 */
package app.nappy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ClickDispatcher;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** A child's nappy time; its icon opens the nappy options, the chosen one shows beside it. */
public final class NappyTimeFragment extends BaseFragment {
    /**
     * Both views are public so other classes can reach them, and both stay null until
     * onViewCreated has run.
     */
    public ImageView imvNappyTime;
    public TextView tvNappyOption;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nappy_time;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvNappyTime = view.findViewById(R.id.nappy_time_imv);
        tvNappyOption = view.findViewById(R.id.nappy_time_tv_option);
        imvNappyTime.setOnClickListener(new ClickDispatcher(this));
    }
}
