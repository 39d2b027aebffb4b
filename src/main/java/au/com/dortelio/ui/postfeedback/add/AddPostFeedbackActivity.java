/*
 * Sends the typed message as a reply to the post whose id arrives in intent_post_media. The screen
 * closes once the presenter reports the reply added.
 */
package au.com.dortelio.ui.postfeedback.add;

import android.os.Bundle;
import android.widget.EditText;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import reply.ReplyPresenter;
import reply.ReplyView;

/** Adds feedback to a post (extra intent_post_media: post id), sent as a reply to it. */
public final class AddPostFeedbackActivity extends BaseActivity implements ReplyView {
    private final ReplyPresenter presenter = new ReplyPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_feedback);
        // Set before the send button can fire, so onAdded reaches this screen.
        presenter.view = this;
        findCachedView(R.id.add_post_feedback_btn_send).setOnClickListener(v -> presenter.addReply(getIntent().getStringExtra("intent_post_media"),
                ((EditText) findCachedView(R.id.add_post_feedback_edt_message)).getText().toString()));
    }

    @Override
    public void onAdded(boolean added) {
        showMessage(added ? R.string.comment_added : R.string.comment_not_added);
        // On failure the screen stays open with the text kept, so it can be sent again.
        if (added) finish();
    }
}
