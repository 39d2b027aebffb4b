package timeline;

import java.util.List;

import app.base.BaseView;
import au.com.dortelio.entity.MediaEntity;

/** What TimelinePresenter shows; ResultConsumer hands it the server's answers. */
public interface TimelineView extends BaseView {
    void showPosts(List<MediaEntity> posts);
}
