/*
 * A Retrofit callback that turns a submitReport answer into the view's onReportSaved call. It
 * passes along the useSavedAcknowledgment flag it was built with.
 */
package app.injury.ui;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.Response;

/** Answers submitReport: "updated" counts as saved. */
public final class SubmitReportCallback extends BaseCallback<BaseEntity> {

    public final InjuryDetailViewModel viewModel;
    /**
     * Never read here, only forwarded unchanged to onReportSaved in both outcomes.
     */
    public final boolean useSavedAcknowledgment;

    public SubmitReportCallback(InjuryDetailViewModel viewModel, boolean useSavedAcknowledgment) {
        this.viewModel = viewModel;
        this.useSavedAcknowledgment = useSavedAcknowledgment;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        BaseEntity body = response.body();
        if (viewModel.view != null) {
            // A null body, as Retrofit gives for a non-2xx status, counts as not saved. So does
            // any result other than exactly "updated".
            viewModel.view.onReportSaved(body != null && "updated".equals(body.getResult()), useSavedAcknowledgment);
        }
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        // super runs first. Then the view, if still attached, is told the save failed.
        super.onFailure(call, t);
        if (viewModel.view != null) {
            viewModel.view.onReportSaved(false, useSavedAcknowledgment);
        }
    }
}
