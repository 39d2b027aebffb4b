package photo;

import app.base.BasePresenter;

/** Presenter of PhotoView. */
public final class PhotoPresenter extends BasePresenter<PhotoView> {
}
