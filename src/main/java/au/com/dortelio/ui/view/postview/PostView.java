/*
 * Inflates view_post into a vertical layout with an options popup whose clicks go to a handler
 * given this view. bind stores the activity, media, row position, presenter and callback, and
 * shows the post text. The ProgressView methods forward loading to the activity.
 */
package au.com.dortelio.ui.view.postview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.base.ProgressView;
import app.menu.MenuItemClickHandler;
import app.post.PostCallback;
import app.post.PostPresenter;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** One timeline post; its options button offers delete, edit, extend, mute, pin, feedback, block and report. */
public class PostView extends LinearLayout implements ProgressView {
    public BaseActivity mAct;
    public MediaEntity mMedia;
    public PostCallback mCallback;
    public PostPresenter mPresenter;
    /** Shows the loading of this post's requests: the screen's own. */
    public ProgressView mView = this;
    /**
     * The position given at bind; it is not refreshed here if rows later move.
     */
    public int mPosition;

    public PostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_post, this, true);
        findViewById(R.id.view_post_btn_option).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(getContext(), v);
            popup.inflate(R.menu.home_timeline_options);
            popup.setOnMenuItemClickListener(new MenuItemClickHandler(this));
            popup.show();
        });
    }

    /**
     * Must run before showLoading or hideLoading, which use mAct.
     */
    public void bind(BaseActivity act, MediaEntity media, int position, PostPresenter presenter, PostCallback callback) {
        mAct = act;
        mMedia = media;
        mPosition = position;
        mPresenter = presenter;
        mCallback = callback;
        ((TextView) findViewById(R.id.view_post_tv_post)).setText(media.getPost());
    }

    @Override
    public void showLoading() {
        // Loading is forwarded to the activity, since mView is this view itself.
        mAct.showLoading();
    }

    @Override
    public void hideLoading() {
        mAct.hideLoading();
    }
}
