package checklist;

import app.base.BasePresenter;

/** Presenter of ChecklistView. */
public final class ChecklistPresenter extends BasePresenter<ChecklistView> {
}
