/*
 * Hosts a time field whose taps, once the view exists, go to a MultiClickListener given this
 * fragment. Other code, TimeSetListener among it, reaches the field through getTimeView to write a
 * time into it.
 */
package timeinput;

import android.view.View;
import android.os.Bundle;
import android.widget.TextView;
import app.listeners.BaseFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.steppingstoneselc.R;

/** A time field that opens a 12-hour time picker. */
public final class TimeInputFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_time_input;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTimeView().setOnClickListener(new MultiClickListener(this));
    }

    public TextView getTimeView() {
        return (TextView) findCachedView(R.id.time_input_edt_time);
    }
}
