/*
 * Holds one shared Retrofit callback for feedback requests. When a response arrives, it hides the
 * loading state of the attached view, if a view is attached. Retrofit calls onResponse for any
 * HTTP reply, error codes included, so loading ends either way.
 */
package au.com.dortelio.ui.feedback;

import api.BaseCallback;
import app.base.BasePresenter;
import app.base.BaseView;
import au.com.dortelio.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.Response;

public final class FeedbackPresenter extends BasePresenter<BaseView> {

    /** Answers every feedback call: the loading state ends. */
    public final BaseCallback<BaseEntity> callback = new BaseCallback<BaseEntity>() {
        @Override
        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            // A response that arrives with no view attached is ignored.
            if (view != null) {
                view.hideLoading();
            }
        }
    };
}
