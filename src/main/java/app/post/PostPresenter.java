package app.post;

import app.base.BasePresenter;
import app.base.ProgressView;

/** Presenter of the timeline's posts. */
public final class PostPresenter extends BasePresenter<ProgressView> {
}
