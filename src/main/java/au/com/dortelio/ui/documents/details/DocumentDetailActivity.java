/*
 * Opens one DocumentEntity passed as a serializable extra. The document's URL goes into a
 * WebLinkFragment's arguments under intent_url. The open button is handled by ClickHandler with
 * this activity, which exposes mDocument and documentUrl as public fields. The questions button
 * sends the document and a staff flag to DocumentQuestionActivity. The feedback button opens
 * FeedbackActivity.
 */
package au.com.dortelio.ui.documents.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.listeners.ClickHandler;
import app.utils.UserSession;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import weblink.WebLinkFragment;

/** One document (extra intent_document): its link, an open button (the browser), its questions and feedback on it. */
public final class DocumentDetailActivity extends BaseActivity {
    public DocumentEntity mDocument;
    public String documentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_detail);
        // The extra is required: mDocument is used on the next line without a null check.
        mDocument = (DocumentEntity) getIntent().getSerializableExtra("intent_document");
        documentUrl = mDocument.getUrl();
        findCachedView(R.id.document_detail_btn_open).setOnClickListener(new ClickHandler(this));
        Bundle url = new Bundle();
        url.putString("intent_url", documentUrl);
        WebLinkFragment link = new WebLinkFragment();
        link.setArguments(url);
        replaceFragment(link, false);
        // The button is hidden only when questions are null; an empty question list still shows
        // it.
        findCachedView(R.id.document_detail_btn_questions).setVisibility(mDocument.getQuestions() == null ? View.GONE : View.VISIBLE);
        findCachedView(R.id.document_detail_btn_questions).setOnClickListener(v -> startActivity(new Intent(this, DocumentQuestionActivity.class)
                .putExtra("intent_document", mDocument).putExtra("intent_document_staff", "staff".equals(UserSession.getUserType()) ? 1 : 0)));
        // Feedback on the document sends its id: type 3 from staff, type 2 (with the user type) from others
        findCachedView(R.id.document_detail_btn_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)
                .putExtra("intent_curriculum_program_id", mDocument.getDocId()).putExtra("intent_feedback_type", "staff".equals(UserSession.getUserType()) ? 3 : 2)));
    }
}
