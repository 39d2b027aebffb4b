package upload;

import app.base.BaseView;

/** The upload screen, as its presenter sees it. */
public interface UploadView extends BaseView {
}
