package app.centrecheckin;

import app.base.BaseView;

/** The centre check-in screen as its presenter sees it. */
public interface CentreCheckInView extends BaseView {
    void onCheckedOut(boolean checkedOut);
}
