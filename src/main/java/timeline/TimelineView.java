package timeline;

import app.base.BaseView;

/** What TimelinePresenter shows; ResultConsumer hands it the server's answers. */
public interface TimelineView extends BaseView {
}
