package observation;

import java.util.List;

import app.base.BaseView;

/** What ObservationPresenter shows; ResultConsumer hands it the server's answers. */
public interface ObservationView extends BaseView {
    void showObservations(List observations);
}
