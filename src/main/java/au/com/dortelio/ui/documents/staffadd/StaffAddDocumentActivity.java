package au.com.dortelio.ui.documents.staffadd;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import java.util.ArrayList;

/** Adds a staff document; add-file opens the camera screen with PDFs allowed. */
public final class StaffAddDocumentActivity extends BaseActivity {

    public ArrayList<MediaEntity> selectedMedias = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_add_document);
        findCachedView(R.id.staff_add_document_btn_add_file).setOnClickListener(new MultiClickListener(this));
    }
}
