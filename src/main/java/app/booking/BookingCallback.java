/*
 * Ends the loading state and reports a boolean booking result to the presenter's view, both when
 * an answer arrives and when the call fails.
 */
package app.booking;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.casualbooking.CasualBookingActivity;
import retrofit2.Call;
import retrofit2.Response;

/** The answer to a casual booking: "added" books the day. */
public final class BookingCallback extends BaseCallback<BaseEntity> {
    private final CasualBookingActivity activity;
    private final BookingPresenter presenter;

    public BookingCallback(CasualBookingActivity activity, BookingPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        presenter.view.hideLoading();
        // True only when a body is present and its result is exactly "added"; an error response
        // with no body, or any other result, reports false.
        presenter.view.showBookingResult(response.body() != null && "added".equals(response.body().getResult()));
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        super.onFailure(call, t);
        presenter.view.hideLoading();
        presenter.view.showBookingResult(false);
    }
}
