package au.com.dortelio.ui.postfeedback.add;

import au.com.dortelio.mvvm.base.BaseActivity;

/** Adds feedback to a post (extra intent_post_media: post id). */
public final class AddPostFeedbackActivity extends BaseActivity {
}
