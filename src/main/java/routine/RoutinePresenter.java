package routine;

import app.base.BasePresenter;

/** Presenter of RoutineView. */
public final class RoutinePresenter extends BasePresenter<RoutineView> {
}
