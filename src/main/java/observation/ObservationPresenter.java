package observation;

import app.base.BasePresenter;

/** Presenter of ObservationView. */
public final class ObservationPresenter extends BasePresenter<ObservationView> {
}
