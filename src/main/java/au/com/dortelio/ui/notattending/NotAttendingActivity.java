package au.com.dortelio.ui.notattending;

import app.clicks.ClickDispatcher;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import child.ChildPresenter;
import select.SelectAdapter;

/** Days a child will not attend: the children are ticked, its date label lists the days (yyyy-MM-dd, comma-separated). */
public final class NotAttendingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_attending);
        findCachedView(R.id.not_attendance_tv_date).setOnClickListener(new ClickDispatcher(this));
        SelectAdapter children = new SelectAdapter(this);
        ((RecyclerView) findCachedView(R.id.not_attendance_rv_children)).setAdapter(children);
        new ChildPresenter().loadChildren(children::setItems);
    }
}
