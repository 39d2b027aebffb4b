package au.com.dortelio.ui.staffmeetings.details;

import app.base.BasePresenter;
import app.base.BaseView;

/** The staff meeting screen's presenter; its answers arrive through the Rx consumers. */
public final class StaffMeetingDetailsPresenter extends BasePresenter<BaseView> {
}
