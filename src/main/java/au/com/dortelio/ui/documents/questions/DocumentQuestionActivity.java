/*
 * Builds one row per question of the passed document from item_document_question. The submit
 * button is handled by ClickHandler with this activity, which exposes presenter, document and
 * staffFlag publicly. The presenter's callback reports back through onResponsesSubmitted. Success
 * closes the screen, while failure shows an update-failed message and keeps the answers in place.
 */
package au.com.dortelio.ui.documents.questions;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ClickHandler;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A document's questions (extra intent_document), answered yes/no with a note; staffFlag 1 answers as staff. */
public final class DocumentQuestionActivity extends BaseActivity implements DocumentQuestionView {
    public final DocumentQuestionPresenter presenter = new DocumentQuestionPresenter();
    public DocumentEntity document;
    public int staffFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_question);
        // Set before submit can be pressed, so responseCallback finds a view.
        presenter.view = this;
        document = (DocumentEntity) getIntent().getSerializableExtra("intent_document");
        // Defaults to 0, which is not staff, when the extra is absent.
        staffFlag = getIntent().getIntExtra("intent_document_staff", 0);
        LinearLayout quests = (LinearLayout) findCachedView(R.id.document_question_ll_quests);
        // getQuestions must not be null here; DocumentDetailActivity hides its questions button in
        // that case.
        for (String question : document.getQuestions()) {
            // Inflated with quests as parent but not attached, so the row gets matching layout
            // params and addView attaches it once.
            View row = getLayoutInflater().inflate(R.layout.item_document_question, quests, false);
            ((TextView) row.findViewById(R.id.item_document_question_quest)).setText(question);
            quests.addView(row);
        }
        findCachedView(R.id.document_question_btn_submit).setOnClickListener(new ClickHandler(this));
    }

    public DocumentQuestionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResponsesSubmitted(boolean submitted) {
        if (submitted) finish();
        else showMessage(R.string.update_fails);
    }
}
