package au.com.dortelio.ui.parentdetails;

import app.clicks.ClickDispatcher;
import android.content.Intent;
import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import java.util.ArrayList;
import au.com.dortelio.steppingstoneselc.R;

/** A parent's details; the date field opens a date picker, add-photo adds the camera screen's media to the parent's. */
public final class ParentDetailsActivity extends BaseActivity {
    /** The parent's photos picked. */
    public ArrayList<MediaEntity> mParentMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_details);
        findCachedView(R.id.parent_details_edt_date).setOnClickListener(new MultiClickListener(this));
        findCachedView(R.id.parent_details_btn_add_photo).setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) mParentMedia.addAll((ArrayList<MediaEntity>) data.getSerializableExtra("intent_injury_media"));
    }
}
