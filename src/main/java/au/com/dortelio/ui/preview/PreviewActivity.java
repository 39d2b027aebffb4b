package au.com.dortelio.ui.preview;

import au.com.dortelio.mvvm.base.BaseActivity;

/** Full-screen preview of media: intent_preview_media, intent_preview_is_local, intent_preview_media_post. */
public final class PreviewActivity extends BaseActivity {
    public static int classInitFlag;
}
