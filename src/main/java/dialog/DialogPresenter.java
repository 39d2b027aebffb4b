package dialog;

import app.base.BasePresenter;

/** Presenter of DialogView. */
public final class DialogPresenter extends BasePresenter<DialogView> {
}
