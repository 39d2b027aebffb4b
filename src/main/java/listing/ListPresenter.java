package listing;

import app.base.BasePresenter;

/** Presenter of ListView. */
public final class ListPresenter extends BasePresenter<ListView> {
}
