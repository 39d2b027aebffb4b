package au.com.dortelio.ui.preview;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.Serializable;

import app.click.ClickDispatcher3;
import app.utils.DialogHelper;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/**
 * Full-screen preview of media: intent_preview_media, intent_preview_is_local, intent_preview_media_post; close ends it.
 * The image at the media's URL (a MediaEntity's own file) is shown; given a MediaEntity, its pick button hands it back to the caller.
 */
public final class PreviewActivity extends BaseActivity {
    public static int classInitFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        findCachedView(R.id.preview_imv_close).setOnClickListener(new MultiClickListener(this));
        Serializable media = getIntent().getSerializableExtra("intent_preview_media");
        View pick = findCachedView(R.id.preview_btn_pick);
        String url = media instanceof MediaEntity ? new File(((MediaEntity) media).getData()).toURI().toString() : (String) media;
        DialogHelper.loadImage(this, (ImageView) findCachedView(R.id.preview_imv_media), url, 0, 0);
        if (media instanceof MediaEntity) {
            pick.setVisibility(View.VISIBLE);
            pick.setOnClickListener(new ClickDispatcher3((MediaEntity) media, this));
        }
    }
}
