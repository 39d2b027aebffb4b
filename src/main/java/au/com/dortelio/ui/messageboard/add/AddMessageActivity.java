package au.com.dortelio.ui.messageboard.add;

import app.clicks.ClickDispatcher;
import android.os.Bundle;
import android.widget.EditText;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.util.ArrayList;

/** Writes a message, or edits the one in intent_message; tag-staff picks the staff to tag. */
public final class AddMessageActivity extends BaseActivity {

    public ArrayList<UserEntity> mStaffs = new ArrayList<>();
    /** The media picked for the message. */
    public ArrayList<MediaEntity> mMedias = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);
        editedMedia = mMedias;
        findCachedView(R.id.add_message_tv_tag_staff).setOnClickListener(new MultiClickListener(this));
        findCachedView(R.id.add_message_btn_media).setOnClickListener(new ClickDispatcher(this));
        MediaEntity message = (MediaEntity) getIntent().getSerializableExtra("intent_message");
        if (message != null) ((EditText) findCachedView(R.id.add_message_edt_message)).setText(message.getPost());
    }
}
