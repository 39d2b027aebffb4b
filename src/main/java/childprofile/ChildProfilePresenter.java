/*
 * Presenter for the child profile screen, inheriting everything from BasePresenter.
 */
package childprofile;

import app.base.BasePresenter;
import app.base.BaseView;

public final class ChildProfilePresenter extends BasePresenter<BaseView> {
}
