/*
 * Inflates view_message into a vertical layout and wires its send button and its options popup.
 * bind records the host activity, a BaseView and the media, and shows the text. setOptionCallbacks
 * stores the presenter and callbacks in public fields, and the menu handler is given this view.
 * mCommentCallback answers a sent comment by hiding mView's loading and showing one of two
 * messages. It also clears the field on success, so bind must have run before it fires.
 */
package au.com.dortelio.ui.view.messageview;

import app.clicks.ClickDispatcher;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.PopupMenu;

import app.base.BaseView;
import app.menu.MenuItemClickHandler;
import app.message.MessageCallback;
import app.message.MessagePinCallback;
import app.message.MessagePresenter;
import app.messages.CommentResponseCallback;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A message with a field to comment on it; mView shows the loading while a comment is sent. Its options button offers delete, edit, pin, block and report. */
public final class MessageView extends LinearLayout {
    /**
     * These are filled by bind and setOptionCallbacks and stay null until those are called.
     */
    public Activity mAct;
    public BaseView mView;
    public MediaEntity mMedia;
    public MessageCallback mMessageCallback;
    public MessagePresenter mPresenter;
    public MessagePinCallback mPinCallback;
    public final CommentResponseCallback.CommentListener mCommentCallback = added -> {
        // mView is set only by bind; if this fires earlier, it throws.
        mView.hideLoading();
        // Only a success clears the typed text, so after a failure the comment stays in the field.
        if (added) {
            ((EditText) findCachedView(R.id.add_comment_edt_message)).setText("");
        }
        mView.showMessage(added ? R.string.comment_added : R.string.comment_not_added);
    };

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_message, this, true);
        findCachedView(R.id.add_comment_btn_send).setOnClickListener(new ClickDispatcher(this));
        findCachedView(R.id.view_message_btn_option).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getContext(), v);
            popup.inflate(R.menu.view_message_options);
            popup.setOnMenuItemClickListener(new MenuItemClickHandler(this));
            popup.show();
        });
    }

    /** Who the options menu reports to: the host's presenter and callbacks. */
    public void setOptionCallbacks(MessagePresenter presenter, MessageCallback callback, MessagePinCallback pinCallback) {
        mPresenter = presenter;
        mMessageCallback = callback;
        mPinCallback = pinCallback;
    }

    /** Shows media's message in act, whose view shows the loading. */
    public void bind(Activity act, BaseView view, MediaEntity media, String message) {
        mAct = act;
        mView = view;
        mMedia = media;
        ((TextView) findCachedView(R.id.message_view_tv_message)).setText(message);
    }

    /**
     * A plain findViewById lookup on each call.
     */
    public View findCachedView(int id) {
        return findViewById(id);
    }
}
