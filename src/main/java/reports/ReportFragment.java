package reports;

import android.view.View;
import android.os.Bundle;
import android.widget.TextView;
import app.listeners.BaseFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.steppingstoneselc.R;

/** A report shown by day (mode 0) or by week (mode 1); the toggle switches. */
public final class ReportFragment extends BaseFragment {

    public int displayMode;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_report;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.report_tv_toggle).setOnClickListener(new MultiClickListener(this));
        updateView();
    }

    public void resetView() {
        ((TextView) findCachedView(R.id.report_tv_mode)).setText("");
    }

    public void updateView() {
        ((TextView) findCachedView(R.id.report_tv_mode)).setText(displayMode == 0 ? "day" : "week");
    }
}
