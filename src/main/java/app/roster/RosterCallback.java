/*
 * Passes the reply body, cast to a List of shifts, straight to the roster view's shift display;
 * failures are handled by the base callback alone.
 */
package app.roster;

import retrofit2.Call;
import retrofit2.Response;
import app.base.BaseView;
import api.BaseCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RosterCallback extends BaseCallback {
    public final RosterPresenter presenter;

    public RosterCallback(RosterPresenter rosterPresenter) {
        this.presenter = rosterPresenter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        BaseView baseView = this.presenter.view;
        // Returning early when no view is attached skips the cast; a null body is still passed on
        // to the view.
        if (baseView == null) {
            return;
        }
        RosterView rosterView = (RosterView) baseView;
        if (rosterView != null) {
            rosterView.showShifts((List) response.body());
        }
    }
}
