package app.signin;

import app.base.BasePresenter;
import au.com.dortelio.entity.BaseEntity;

import api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ReportPresenter extends BasePresenter<ReportView> {

    /**
     * Hides loading, then passes the body to onSaved. The view is re-read and null-checked because
     * none may be attached. The body is null for non-success responses.
     */
    public final class ResponseCallback extends BaseCallback<BaseEntity> {
        @Override
        public void onFailure(Call<BaseEntity> call, Throwable t) {
            super.onFailure(call, t);
            ReportView view = ReportPresenter.this.view;
            if (view != null) {
                view.hideLoading();
            }
        }

        @Override
        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            ReportView view = ReportPresenter.this.view;
            if (view != null) {
                view.hideLoading();
            }
            ReportView savedView = ReportPresenter.this.view;
            if (savedView != null) {
                savedView.onSaved(response.body());
            }
        }
    }
}
