/*
 * Answers the parent sign-in request by calling setSaving(true) on the presenter's view when one
 * is attached, and does the same on success and on failure. The response body is never read.
 */
package app.signin;

import au.com.dortelio.entity.BaseEntity;

import api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ReportSaveCallback extends BaseCallback<BaseEntity> {
    public final ReportPresenter presenter;

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        super.onFailure(call, t);
        ReportView view = presenter.view;
        if (view != null) {
            view.setSaving(true);
        }
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        ReportView view = presenter.view;
        if (view != null) {
            view.setSaving(true);
        }
    }

    public ReportSaveCallback(ReportPresenter presenter) {
        this.presenter = presenter;
    }
}
