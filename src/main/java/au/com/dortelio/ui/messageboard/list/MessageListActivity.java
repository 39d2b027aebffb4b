/*
 * Message board screen. onCreate wires the filter label, the reload button and two presenters,
 * then starts the unread-count load and the first page of messages. loadMessages builds a session
 * request holding the staff name, mFilter and the page. It passes the reply to showMessages, which
 * rebuilds every row and skips ids blocked on this device. Edit opens AddMessageActivity with the
 * message, block removes its rows, and a pin result reloads the first page.
 */
package au.com.dortelio.ui.messageboard.list;

import app.clicks.ClickDispatcher;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.listeners.MultiClickListener;

import com.google.gson.JsonObject;

import app.listeners.JsonRequests;
import app.message.MessageCallback;
import app.message.MessagePinCallback;
import app.message.MessagePresenter;
import app.network.ApiClient;
import app.utils.UserSession;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.view.messageview.MessageView;
import au.com.dortelio.steppingstoneselc.R;
import java.util.Arrays;
import java.util.List;
import prefs.AppPreferences;

/** The message board with the unread count and the messages; reload fetches them again, each shown in a MessageView with its options. */
public final class MessageListActivity extends BaseActivity implements MessageListView, MessageCallback, MessagePinCallback, message.MessageView {

    /**
     * The list presenter gets this activity as its view and is exposed through getPresenter. The
     * message presenter handles the unread count and each row's options.
     */
    public final MessageListPresenter presenter = new MessageListPresenter();
    public final MessagePresenter messagePresenter = new MessagePresenter();
    /** "unreadmsg" for unread messages only, "-" for all. */
    public String mFilter = "-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        findCachedView(R.id.message_list_tv_filter).setOnClickListener(new ClickDispatcher(this));
        presenter.view = this;
        findCachedView(R.id.message_list_btn_reload).setOnClickListener(new MultiClickListener(this));
        messagePresenter.view = this;
        messagePresenter.loadUnreadCount();
        // The first load counts as a refresh, so no loading dialog appears over the empty board.
        loadMessages(0, true);
    }

    @Override
    public void showUnreadCount(int count) {
        ((TextView) findCachedView(R.id.message_list_tv_unread)).setText(getString(R.string.unread_count, count));
    }

    /** Loads page of the messages under mFilter; a refresh keeps the loading dialog away. */
    public void loadMessages(int page, boolean refresh) {
        // hideLoading runs on success and on error, even after a refresh that showed no dialog.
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
        // Bit 0 forces page 0 and bit 1 forces refresh off. For mask 3 with page 4 and refresh
        // true, the call is loadMessages(0, false). For mask 0 the arguments pass through
        // unchanged.
        activity.loadMessages((mask & 1) != 0 ? 0 : page, (mask & 2) == 0 && refresh);
    }

    public MessageListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMessages(List<?> messages) {
        ((TextView) findCachedView(R.id.message_list_tv_count)).setText(String.valueOf(messages.size()));
        LinearLayout rows = (LinearLayout) findCachedView(R.id.message_list_ll_messages);
        // Every row is rebuilt on each load, so earlier pages are not kept.
        rows.removeAllViews();
        // The ids are matched exactly from the comma list. "7,9" hides messages with ids "7" and
        // "9".
        List<String> blocked = Arrays.asList(AppPreferences.preferences.getString("pref_message_block_ids", "").split(","));
        for (Object message : messages) {
            MediaEntity media = (MediaEntity) message;
            if (blocked.contains(media.getId())) continue;
            MessageView row = new MessageView(this, null);
            row.bind(this, this, media, media.getPost());
            row.setOptionCallbacks(messagePresenter, this, this);
            rows.addView(row);
        }
    }

    /** Edit opens the screen that writes messages, with this one. */
    @Override
    public void onEditMessage(MediaEntity media) {
        startActivity(new Intent(this, AddMessageActivity.class).putExtra("intent_message", media));
    }

    /** A blocked message leaves the board. */
    @Override
    public void onBlockMessage(MediaEntity media) {
        LinearLayout rows = (LinearLayout) findCachedView(R.id.message_list_ll_messages);
        // Walking backwards keeps the indexes of rows not yet visited valid after a removal. Rows
        // match by identity with the blocked object, not by equals.
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            if (((MessageView) rows.getChildAt(i)).mMedia == media) rows.removeViewAt(i);
        }
    }

    /** A pin or unpin moves the message, so the board loads again. */
    @Override
    public void onMessagePinned(BaseEntity result) {
        // Reloads page 0 as a refresh, without the loading dialog.
        loadMessages(0, true);
    }

    @Override
    public void onPinFailed(Throwable error) {
        showMessage(R.string.request_failed);
    }
}
