package au.com.dortelio.ui.messageboard.list;

import android.os.Bundle;
import android.widget.TextView;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.util.List;

/** The message board; reload fetches the messages again. */
public final class MessageListActivity extends BaseActivity implements MessageListView {

    public final MessageListPresenter presenter = new MessageListPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        presenter.view = this;
        findCachedView(R.id.message_list_btn_reload).setOnClickListener(new MultiClickListener(this));
    }

    public MessageListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMessages(List<?> messages) {
        ((TextView) findCachedView(R.id.message_list_tv_count)).setText(String.valueOf(messages.size()));
    }
}
