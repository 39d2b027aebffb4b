package au.com.dortelio.ui.documents.details;

import android.os.Bundle;

import app.listeners.ClickHandler;
import au.com.dortelio.entity.DocumentEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** One document (extra intent_document); its open button shows the document in the browser. */
public final class DocumentDetailActivity extends BaseActivity {
    public DocumentEntity mDocument;
    public String documentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_detail);
        mDocument = (DocumentEntity) getIntent().getSerializableExtra("intent_document");
        documentUrl = mDocument.getUrl();
        findCachedView(R.id.document_detail_btn_open).setOnClickListener(new ClickHandler(this));
    }
}
