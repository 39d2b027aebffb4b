package app.roster;

import retrofit2.Call;
import retrofit2.Response;
import app.base.BaseView;
import api.BaseCallback;
import util.KotlinChecks;

import java.util.List;

public final class RosterCallback extends BaseCallback {
    public final RosterPresenter presenter;

    public RosterCallback(RosterPresenter rosterPresenter) {
        this.presenter = rosterPresenter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        KotlinChecks.checkNotNullParameter(call, "call");
        KotlinChecks.checkNotNullParameter(response, "response");
        // Without an attached view the response is ignored.
        BaseView baseView = this.presenter.view;
        if (baseView == null) {
            return;
        }
        RosterView rosterView = (RosterView) baseView;
        if (rosterView != null) {
            // The body is passed as-is and may be null.
            rosterView.showShifts((List) response.body());
        }
    }
}
