package hazardlog;

import app.base.BasePresenter;

/** Presenter of the hazard log screens. */
public final class HazardLogPresenter extends BasePresenter<HazardLogView> {
}
