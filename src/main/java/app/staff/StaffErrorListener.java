/*
 * Error consumer for StaffPresenter's streams. Whatever the kind or the error, it hides the view's
 * loading indicator when a view is attached, and does nothing else.
 */
package app.staff;

import io.reactivex.rxjava3.functions.Consumer;

public final class StaffErrorListener implements Consumer {

	public final int kind;

	public final StaffPresenter presenter;

	public StaffErrorListener(StaffPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public void accept(Object obj) {
		// Kind 0 and every other kind take the same steps.
		switch (kind) {
			case 0: {
				StaffPresenter staffPresenter = this.presenter;
				StaffView staffView = (StaffView) staffPresenter.view;
				if (staffView != null) {
					staffView.hideLoading();
				}
				return;
			}
			default: {
				StaffPresenter staffPresenter = this.presenter;
				StaffView staffView = (StaffView) staffPresenter.view;
				if (staffView != null) {
					staffView.hideLoading();
				}
				return;
			}
		}
	}

}
