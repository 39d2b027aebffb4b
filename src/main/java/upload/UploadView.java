package upload;

import app.base.BaseView;

/** The upload screen, as its presenter sees it. */
public interface UploadView extends BaseView {
    /** The document upload was answered: added says whether it was stored. */
    void onDocumentAdded(boolean added);
}
