package au.com.dortelio.ui.view.messageview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseView;
import app.messages.CommentResponseCallback;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A message with a field to comment on it; mView shows the loading while a comment is sent. */
public final class MessageView extends LinearLayout {
    public Activity mAct;
    public BaseView mView;
    public MediaEntity mMedia;
    public final CommentResponseCallback.CommentListener mCommentCallback = added -> {
        mView.hideLoading();
        if (added) {
            ((EditText) findCachedView(R.id.add_comment_edt_message)).setText("");
        }
        mView.showMessage(added ? R.string.comment_added : R.string.comment_not_added);
    };

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_message, this, true);
    }

    /** Shows media's message in act, whose view shows the loading. */
    public void bind(Activity act, BaseView view, MediaEntity media, String message) {
        mAct = act;
        mView = view;
        mMedia = media;
        ((TextView) findCachedView(R.id.message_view_tv_message)).setText(message);
    }

    public View findCachedView(int id) {
        return findViewById(id);
    }
}
