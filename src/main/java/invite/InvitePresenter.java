package invite;

import app.base.BasePresenter;

/** Presenter of InviteView. */
public final class InvitePresenter extends BasePresenter<InviteView> {
}
