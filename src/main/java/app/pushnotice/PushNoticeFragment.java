/*
 * Shows push notices from the server in a list, through NoticePresenter. populateView wires the
 * add button and a NoticeAdapter, attaches this fragment as the view, then asks for notices. The
 * presenter answers through showNotices, which hands the list to the adapter.
 */
package app.pushnotice;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.clicks.ClickDispatcher;
import app.listeners.BaseMvpFragment;
import app.notice.NoticeAdapter;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;
import notice.NoticePresenter;
import notice.NoticeView;

/** The push notices, from the server; its add button opens a new push notification. */
public final class PushNoticeFragment extends BaseMvpFragment<NoticeView, NoticePresenter> implements NoticeView, ItemClickListener {
    private NoticeAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_push_notice;
    }

    @Override
    public Class<NoticePresenter> getPresenterClass() {
        return NoticePresenter.class;
    }

    @Override
    public void populateView() {
        findCachedView(R.id.push_notice_btn_add).setOnClickListener(new ClickDispatcher(this));
        adapter = new NoticeAdapter(requireContext());
        // The listener is set before the adapter is attached to the list, so row taps reach this
        // fragment from the first one.
        adapter.listener = this;
        ((RecyclerView) findCachedView(R.id.push_notice_rv)).setAdapter(adapter);
        // The view is attached before loadNotices so that showNotices has a view to reach. The
        // adapter must already exist, because showNotices writes into it.
        attachView(this);
        getPresenter().loadNotices();
    }

    @Override
    public void showNotices(List notices) {
        // The list is raw, so NoticeAdapter's cast to BaseEntity at bind time is what checks each
        // item.
        adapter.setItems(notices);
    }
}
