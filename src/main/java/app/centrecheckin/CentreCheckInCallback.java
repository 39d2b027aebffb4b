/*
 * Ends the loading state in every case and reports a boolean to the view: true only when a body is
 * present with a result of exactly "updated", false for any other result, an error response
 * without a body, or a network failure.
 */
package app.centrecheckin;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.Response;

/** The answer to a check-out: "updated" checks the staff member out. */
public final class CentreCheckInCallback extends BaseCallback<BaseEntity> {
    private final CentreCheckInPresenter presenter;

    public CentreCheckInCallback(CentreCheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        presenter.view.hideLoading();
        presenter.view.onCheckedOut(response.body() != null && "updated".equals(response.body().getResult()));
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        super.onFailure(call, t);
        presenter.view.hideLoading();
        presenter.view.onCheckedOut(false);
    }
}
