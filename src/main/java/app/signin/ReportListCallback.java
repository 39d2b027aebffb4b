/*
 * Hands the report list from the response straight to the presenter's view, or null when the call
 * fails, and skips the call when no view is attached.
 */
package app.signin;

import au.com.dortelio.entity.ReportEntity;

import api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public final class ReportListCallback extends BaseCallback {
    public final ReportPresenter presenter;

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        ReportView view = presenter.view;
        if (view != null) {
            view.showReports(null);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ReportView view = presenter.view;
        if (view != null) {
            // The body is cast without a check. An error response has a null body, so the view
            // then gets null just as it does on failure.
            view.showReports((List<ReportEntity>) response.body());
        }
    }

    public ReportListCallback(ReportPresenter presenter) {
        this.presenter = presenter;
    }
}
