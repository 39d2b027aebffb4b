package parent;

import app.base.BasePresenter;

/** Presenter of ParentView. */
public final class ParentPresenter extends BasePresenter<ParentView> {
}
