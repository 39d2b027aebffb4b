package au.com.dortelio.ui.postfeedback.list;

import au.com.dortelio.mvvm.base.BaseActivity;

/** A post's feedback (extras intent_post_media: post id, intent_post_feedbacks). */
public final class PostFeedbacksActivity extends BaseActivity {
}
