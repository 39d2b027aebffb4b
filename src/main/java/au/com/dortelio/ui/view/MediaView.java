package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.utils.DialogHelper;
import au.com.dortelio.mvvm.base.BaseActivity;
import listeners.ItemClickListener;

/** A record's attached media: shows the image at its URL; a tap goes to the listener's onMediaClick. */
public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMedia(BaseActivity activity, String url, ItemClickListener listener) {
        DialogHelper.loadImage(activity, this, url, 0, 0);
        setOnClickListener(v -> listener.onMediaClick(url, v, 0));
    }
}
