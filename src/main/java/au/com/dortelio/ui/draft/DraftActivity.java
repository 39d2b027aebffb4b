/*
 * Saves the description typed on the draft screen through DraftPresenter, and shows a saved
 * message when the presenter calls showDraftSaved.
 */
package au.com.dortelio.ui.draft;

import android.os.Bundle;
import android.widget.EditText;

import app.popup.DraftPresenter;
import app.popup.DraftView;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A post written and kept as a draft. */
public class DraftActivity extends BaseActivity implements DraftView {
    private final DraftPresenter presenter = new DraftPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        presenter.view = this;
        // The text is read at click time, so the field's current contents are sent; an empty field
        // is passed as an empty string.
        findViewById(R.id.draft_btn_save).setOnClickListener(v -> presenter.saveDraft(
                ((EditText) findViewById(R.id.draft_edt_description)).getText().toString()));
    }

    @Override
    public void showDraftSaved() {
        showMessage(R.string.draft_saved);
    }
}
