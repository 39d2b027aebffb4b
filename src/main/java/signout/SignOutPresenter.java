package signout;

import app.base.BasePresenter;

/** Presenter of SignOutView. */
public final class SignOutPresenter extends BasePresenter<SignOutView> {
}
