package upload;

import app.base.BasePresenter;

/** The upload screen's presenter. */
public final class UploadPresenter extends BasePresenter<UploadView> {
}
