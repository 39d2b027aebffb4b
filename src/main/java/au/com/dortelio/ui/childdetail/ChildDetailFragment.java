package au.com.dortelio.ui.childdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import java.util.Calendar;

import app.callback.TaskRunnable;
import app.listeners.BaseFragment;
import app.listeners.MultiClickListener;
import app.menu.MenuItemClickHandler;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;
import history.HistoryPagerAdapter;

/** A child's details and day-by-day history (the pager is set up by TaskRunnable kind 2); the avatar offers a new photo. */
public final class ChildDetailFragment extends BaseFragment {
    public UserEntity mChild;
    public Calendar mCalendar = Calendar.getInstance();
    public HistoryPagerAdapter mHistoryAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_child_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.child_detail_imv_avatar).setOnClickListener(new MultiClickListener(this));
        findCachedView(R.id.child_detail_btn_more).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(requireContext(), v);
            popup.inflate(R.menu.child_detail_more);
            popup.setOnMenuItemClickListener(new MenuItemClickHandler(this));
            popup.show();
        });
        if (mChild != null) {
            view.post(new TaskRunnable(this, mChild.getId()));
        }
    }

    /** Starts intent; a null intent (a menu item without a screen) starts nothing. */
    public void startIntent(Intent intent) {
        if (intent != null) startActivity(intent);
    }

    public boolean isUiReady() {
        return isAdded() && getView() != null;
    }
}
