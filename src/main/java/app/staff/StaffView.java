/*
 * Screen contract that receives the staff user to display.
 */
package app.staff;

import au.com.dortelio.entity.UserEntity;

import app.base.BaseView;

public interface StaffView extends BaseView {
	void showUser (UserEntity user);
}
