package check;

import app.base.BasePresenter;

/** Presenter of CheckView. */
public final class CheckPresenter extends BasePresenter<CheckView> {
}
