/*
 * Shows the feedback form and reads the feedback type from the intent, where a missing extra gives
 * 0. The presenter and feedbackType are public, and the presenter is also returned by
 * getPresenter, for code that is handed this activity, such as the send button's listener.
 */
package au.com.dortelio.ui.feedback;

import android.os.Bundle;
import app.base.BaseView;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Sends feedback of the type in extra intent_feedback_type (see MultiClickListener kind 16). */
public final class FeedbackActivity extends BaseActivity implements BaseView {

    public final FeedbackPresenter presenter = new FeedbackPresenter();
    public int feedbackType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Attached as the view so that the presenter's callback can end the loading state on this
        // screen.
        presenter.view = this;
        feedbackType = getIntent().getIntExtra("intent_feedback_type", 0);
        findCachedView(R.id.feedback_btn_send).setOnClickListener(new MultiClickListener(this));
    }

    public FeedbackPresenter getPresenter() {
        return presenter;
    }
}
