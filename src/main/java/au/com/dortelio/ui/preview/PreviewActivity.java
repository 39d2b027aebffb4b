package au.com.dortelio.ui.preview;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Full-screen preview of media: intent_preview_media, intent_preview_is_local, intent_preview_media_post; close ends it. */
public final class PreviewActivity extends BaseActivity {
    public static int classInitFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        findCachedView(R.id.preview_imv_close).setOnClickListener(new MultiClickListener(this));
    }
}
