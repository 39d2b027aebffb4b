package au.com.dortelio.ui.messageboard.list;

import app.clicks.ClickDispatcher;
import android.os.Bundle;
import android.widget.TextView;
import app.listeners.MultiClickListener;

import com.google.gson.JsonObject;

import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.utils.UserSession;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.util.List;

/** The message board; reload fetches the messages again. */
public final class MessageListActivity extends BaseActivity implements MessageListView {

    public final MessageListPresenter presenter = new MessageListPresenter();
    /** "unreadmsg" for unread messages only, "-" for all. */
    public String mFilter = "-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        findCachedView(R.id.message_list_tv_filter).setOnClickListener(new ClickDispatcher(this));
        presenter.view = this;
        findCachedView(R.id.message_list_btn_reload).setOnClickListener(new MultiClickListener(this));
    }

    /** Loads page of the messages under mFilter; a refresh keeps the loading dialog away. */
    public void loadMessages(int page, boolean refresh) {
        if (!refresh) showLoading();
        JsonObject body = JsonRequests.session("message");
        JsonObject message = body.getAsJsonObject("message");
        message.addProperty("StaffName", UserSession.getUsername());
        message.addProperty("Filter", mFilter);
        message.addProperty("Page", page);
        new ApiClient().service.getMessages(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    hideLoading();
                    showMessages(messages);
                }, error -> hideLoading());
    }

    /** loadMessages with Kotlin-style defaults: bit 0 of mask gives page 0, bit 1 refresh false. */
    public static void loadMessagesDefault(MessageListActivity activity, int page, boolean refresh, int mask) {
        activity.loadMessages((mask & 1) != 0 ? 0 : page, (mask & 2) == 0 && refresh);
    }

    public MessageListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMessages(List<?> messages) {
        ((TextView) findCachedView(R.id.message_list_tv_count)).setText(String.valueOf(messages.size()));
    }
}
