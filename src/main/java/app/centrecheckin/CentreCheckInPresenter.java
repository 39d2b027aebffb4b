package app.centrecheckin;

import app.base.BasePresenter;

/** Presenter of the centre check-in screen. */
public final class CentreCheckInPresenter extends BasePresenter<CentreCheckInView> {
}
