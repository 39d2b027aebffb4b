package app.popup;

import au.com.dortelio.entity.BaseEntity;

import ho.b_2;
import ho.d_2;
import ho.z_2;

/**
 * Ends the draft save request on the draft screen.
 */
public final class DraftCallback implements d_2<BaseEntity> {

	public final DraftPresenter presenter;

	public DraftCallback(DraftPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * On failure, loading is hidden and no message is shown.
	 */
	@Override
	public void a(b_2<BaseEntity> call, Throwable t) {
		DraftView view = (DraftView) this.presenter.view;
		if (view != null) {
			view.hideLoading();
		}
	}

	@Override
	public void b(b_2<BaseEntity> call, z_2<BaseEntity> response) {
		DraftView view = (DraftView) this.presenter.view;
		if (view != null) {
			view.hideLoading();
		}

		if (view != null) {
			view.showDraftSaved();
		}
	}
}
