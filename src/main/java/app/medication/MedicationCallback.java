package app.medication;

import app.network.BaseCallback;

import ho.b_2;
import ho.z_2;

import java.util.List;

/**
 * Delivers fetched medications to the detail view.
 */
public final class MedicationCallback extends BaseCallback {

	public final MedicationDetailPresenter presenter;

	public MedicationCallback(MedicationDetailPresenter presenter) {
		super();

		this.presenter = presenter;
	}

	@Override
	public void a(b_2 call, Throwable t) {
		super.a(call, t);

		MedicationDetailView view = presenter.view;
		if (view != null) {
			view.hideLoading();
		}
	}

	@Override
	public void b(b_2 call, z_2 response) {
		MedicationDetailView view = presenter.view;
		if (view != null) {
			// The response body is passed as is and may be null.
			view.showMedications((List) response.b);
		}

		if (view != null) {
			view.hideLoading();
		}
	}
}
