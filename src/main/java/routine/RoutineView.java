package routine;

import java.util.List;

import app.base.BaseView;

/** What RoutinePresenter shows; ResultConsumer hands it the server's answers. */
public interface RoutineView extends BaseView {
    void showRoutine(List routine);
}
