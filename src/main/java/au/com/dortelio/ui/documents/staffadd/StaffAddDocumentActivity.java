/*
 * Adds one staff document per returned file. The add-file button is handled by MultiClickListener.
 * Files come back as a MediaEntity list under intent_injury_media; each is kept in selectedMedias
 * and sent to UploadPresenter.addDocument with the last path segment of its data as the name. Each
 * upload result shows a message through onDocumentAdded.
 */
package au.com.dortelio.ui.documents.staffadd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.util.ArrayList;
import upload.UploadPresenter;
import upload.UploadView;

/** Adds a staff document; add-file opens the camera screen with PDFs allowed, and each file it returns is added. */
public final class StaffAddDocumentActivity extends BaseActivity implements UploadView {

    public ArrayList<MediaEntity> selectedMedias = new ArrayList<>();
    private final UploadPresenter presenter = new UploadPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_add_document);
        presenter.view = this;
        findCachedView(R.id.staff_add_document_btn_add_file).setOnClickListener(new MultiClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. requestCode is not checked, so any OK result is read as a
        // file list.
        if (resultCode != RESULT_OK) return;
        for (Object file : (ArrayList<?>) data.getSerializableExtra("intent_injury_media")) {
            selectedMedias.add((MediaEntity) file);
            String url = ((MediaEntity) file).getData();
            // For example, a data path of "/storage/files/report.pdf" gives the name "report.pdf",
            // and the full path is sent alongside it.
            presenter.addDocument(Uri.parse(url).getLastPathSegment(), url);
        }
    }

    @Override
    public void onDocumentAdded(boolean added) {
        // Shows whether the upload was stored.
        showMessage(added ? R.string.document_added : R.string.document_not_added);
    }
}
