/*
 * Ends a draft-save request for DraftPresenter. Either outcome hides loading. Any reply that
 * arrives, whatever its status or body, also tells the view the draft was saved.
 */
package app.popup;

import au.com.dortelio.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DraftCallback implements Callback<BaseEntity> {

	public final DraftPresenter presenter;

	public DraftCallback(DraftPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Call<BaseEntity> call, Throwable t) {
		DraftView view = (DraftView) this.presenter.view;
		if (view != null) {
			view.hideLoading();
		}
	}

	@Override
	public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
		DraftView view = (DraftView) this.presenter.view;
		if (view != null) {
			view.hideLoading();
		}

		if (view != null) {
			view.showDraftSaved();
		}
	}
}
