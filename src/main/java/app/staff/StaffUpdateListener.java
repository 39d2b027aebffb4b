/*
 * Success consumer for StaffPresenter's streams, where kind decides how the emitted value is read.
 * Kind 0 treats it as a user list and shows the first user. Any other kind treats it as a
 * BaseEntity and shows the updated message when its result is "staff_updated". Both paths hide
 * loading afterwards.
 */
package app.staff;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.steppingstoneselc.R;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class StaffUpdateListener implements Consumer {

	public final int kind;

	public final StaffPresenter presenter;

	public StaffUpdateListener(StaffPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public void accept(Object obj) {
		switch (kind) {
			case 0: {
				List<UserEntity> list = (List<UserEntity>) obj;
				StaffPresenter staffPresenter = this.presenter;
				// A null or empty list shows no user but still hides loading.
				if (list != null && !list.isEmpty()) {
					StaffView staffView = (StaffView) staffPresenter.view;
					if (staffView != null) {
						staffView.showUser(list.get(0));
					}
				}
				StaffView staffView2 = (StaffView) staffPresenter.view;
				if (staffView2 != null) {
					staffView2.hideLoading();
				}
				return;
			}
			default: {
				BaseEntity entity = (BaseEntity) obj;
				StaffPresenter staffPresenter = this.presenter;
				// A null entity or any other result text gives no message.
				if (entity != null && Objects.equals(entity.getResult(), "staff_updated")) {
					StaffView staffView = (StaffView) staffPresenter.view;
					if (staffView != null) {
						staffView.showMessage(R.string.employee_details_updated);
					}
				}
				StaffView staffView2 = (StaffView) staffPresenter.view;
				if (staffView2 != null) {
					staffView2.hideLoading();
				}
				return;
			}
		}
	}

}
