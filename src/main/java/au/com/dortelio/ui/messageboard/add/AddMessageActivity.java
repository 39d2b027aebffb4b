package au.com.dortelio.ui.messageboard.add;

import app.clicks.ClickDispatcher;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.util.ArrayList;
import java.util.stream.Collectors;

/** Writes a message, or edits the one in intent_message; tag-staff picks the staff to tag, whom its label then names. */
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

    /** The staff ticked on the tag-staff screen (request 101) are tagged, and the label names them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101 || resultCode != RESULT_OK) return;
        mStaffs = (ArrayList<UserEntity>) data.getSerializableExtra("intent_tag_people");
        ((TextView) findCachedView(R.id.add_message_tv_tag_staff)).setText(mStaffs.isEmpty() ? getString(R.string.tag_staff)
                : mStaffs.stream().map(UserEntity::getName).collect(Collectors.joining(", ")));
    }
}
