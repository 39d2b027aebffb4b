/*
 * Opens an empty hazard log screen and points the inherited editedMedia at this screen's own
 * mediaList. The add-media button's clicks go to a ClickHandler.
 */
package au.com.dortelio.ui.hazardlogs.add;

import android.os.Bundle;

import java.util.ArrayList;

import app.listeners.ClickHandler;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A new hazard log; its add-media button edits the chosen media. */
public final class HazardLogAddActivity extends BaseActivity {
    public ArrayList<MediaEntity> mediaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hazard_log_add);
        // The same list object is shared, not copied, so changes made through editedMedia show up
        // in mediaList.
        editedMedia = mediaList;
        findCachedView(R.id.hazard_log_add_btn_media).setOnClickListener(new ClickHandler(this));
    }
}
