/*
 * A Retrofit callback that reports an updateMedication result to the presenter's attached view. It
 * hides loading and calls onSubmitResult with the outcome and the parentMode flag given at
 * construction.
 */
package app.medication;

import au.com.dortelio.entity.BaseEntity;

import api.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/** Answers updateMedication: the view learns whether the record was updated. */
public final class MedicationUpdateCallback extends BaseCallback<BaseEntity> {

    public final MedicationDetailPresenter presenter;

    /**
     * Forwarded unchanged to onSubmitResult for both outcomes.
     */
    public final boolean parentMode;

    public MedicationUpdateCallback(MedicationDetailPresenter presenter, boolean parentMode) {
        this.presenter = presenter;
        this.parentMode = parentMode;
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        // super runs first. A failure always reports false.
        super.onFailure(call, t);
        MedicationDetailView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            view.onSubmitResult(false, parentMode);
        }
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        MedicationDetailView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            // Success needs a non-null body whose result is exactly "updated". Anything else
            // reports false.
            view.onSubmitResult(response.body() != null && "updated".equals(response.body().getResult()), parentMode);
        }
    }
}
