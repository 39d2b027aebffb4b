package photo;

import java.util.List;

import app.base.BaseView;

/** What PhotoPresenter shows; ResultConsumer hands it the server's answers. */
public interface PhotoView extends BaseView {
    void showPhotos(List photos);
}
