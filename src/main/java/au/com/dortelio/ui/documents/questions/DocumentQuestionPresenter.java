/*
 * Holds the callback for a responses submission. Success means the body's result is exactly
 * "added". On both success and failure, the callback hides the loading indicator first and then
 * reports to the view, if one is attached.
 */
package au.com.dortelio.ui.documents.questions;

import api.BaseCallback;
import app.base.BasePresenter;
import au.com.dortelio.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.Response;

/** Presenter of the document questions screen; responseCallback answers the submitted responses. */
public final class DocumentQuestionPresenter extends BasePresenter<DocumentQuestionView> {
    public final BaseCallback<BaseEntity> responseCallback = new BaseCallback<BaseEntity>() {
        @Override
        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            if (view != null) {
                view.hideLoading();
                // A null body, or any result other than "added", counts as not stored.
                view.onResponsesSubmitted(response.body() != null && "added".equals(response.body().getResult()));
            }
        }

        @Override
        public void onFailure(Call<BaseEntity> call, Throwable t) {
            // The base failure handling runs first, then the view is told false.
            super.onFailure(call, t);
            if (view != null) {
                view.hideLoading();
                view.onResponsesSubmitted(false);
            }
        }
    };
}
