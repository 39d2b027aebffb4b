/*
 * Handles the medication list reply for MedicationDetailPresenter. On success it casts the body to
 * a list, passes it to showMedications and hides loading. On failure it runs the base handling and
 * only hides loading.
 */
package app.medication;

import api.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public final class MedicationCallback extends BaseCallback {

	public final MedicationDetailPresenter presenter;

	public MedicationCallback(MedicationDetailPresenter presenter) {
		super();

		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		super.onFailure(call, t);

		MedicationDetailView view = presenter.view;
		if (view != null) {
			view.hideLoading();
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		MedicationDetailView view = presenter.view;
		if (view != null) {
			view.showMedications((List) response.body());
		}

		if (view != null) {
			view.hideLoading();
		}
	}
}
