package timeline;

import app.base.BasePresenter;

/** Presenter of TimelineView. */
public final class TimelinePresenter extends BasePresenter<TimelineView> {
}
