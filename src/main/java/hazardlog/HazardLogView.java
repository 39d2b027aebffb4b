package hazardlog;

import app.base.BaseView;

/** The hazard log screens. */
public interface HazardLogView extends BaseView {
    /** The log update was answered: updated says whether it was stored. */
    void onLogUpdated(boolean updated);
}
