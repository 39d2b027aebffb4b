package upload;

import app.base.BaseView;

/** The upload screen, as its presenter sees it. */
public interface UploadView extends BaseView {
    /** The document was sent: added says whether the server stored it. */
    void onDocumentAdded(boolean added);
}
