/*
 * Opens the private-note form and points the base activity's editedMedia at this screen's own
 * media list.
 */
package au.com.dortelio.ui.privatenotes.add;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.util.ArrayList;

/** Writes a private note; add-media opens the media editor. */
public final class AddPrivateNoteActivity extends BaseActivity {

    public ArrayList<MediaEntity> mMedias = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_private_note);
        // A reference assignment, so additions through either field land in the same list.
        editedMedia = mMedias;
        findCachedView(R.id.add_private_note_btn_add_media).setOnClickListener(new MultiClickListener(this));
    }
}
