package reference;

import app.base.BasePresenter;

/** Presenter of ReferenceView. */
public final class ReferencePresenter extends BasePresenter<ReferenceView> {
}
