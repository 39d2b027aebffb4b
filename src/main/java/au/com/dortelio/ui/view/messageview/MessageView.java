package au.com.dortelio.ui.view.messageview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.menu.MenuItemClickHandler;
import app.message.MessageCallback;
import app.message.MessagePinCallback;
import app.message.MessagePresenter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.steppingstoneselc.R;

/** One message of the board; its options button offers delete, edit, pin, block and report. */
public class MessageView extends LinearLayout {
    public Activity mAct;
    public MessageCallback mMessageCallback;
    public MediaEntity mMedia;
    public MessagePresenter mPresenter;
    public MessagePinCallback mPinCallback;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_message, this, true);
        findViewById(R.id.view_message_btn_option).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getContext(), v);
            popup.inflate(R.menu.view_message_options);
            popup.setOnMenuItemClickListener(new MenuItemClickHandler(this));
            popup.show();
        });
    }

    public void bind(Activity act, MediaEntity media, MessagePresenter presenter, MessageCallback callback,
                     MessagePinCallback pinCallback) {
        mAct = act;
        mMedia = media;
        mPresenter = presenter;
        mMessageCallback = callback;
        mPinCallback = pinCallback;
        ((TextView) findViewById(R.id.view_message_tv_message)).setText(media.getPost());
    }
}
