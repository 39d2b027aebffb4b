package au.com.dortelio.ui.documents.questions;

import app.base.BaseView;

/** The document questions screen. */
public interface DocumentQuestionView extends BaseView {
    /** The answers were sent: submitted says whether they were stored. */
    void onResponsesSubmitted(boolean submitted);
}
