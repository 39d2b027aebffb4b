package child;

import app.base.BasePresenter;
import app.base.BaseView;

/** Presenter of a child's screens. */
public final class ChildPresenter extends BasePresenter<BaseView> {
}
