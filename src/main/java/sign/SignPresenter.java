package sign;

import app.base.BasePresenter;

/** Presenter of SignView. */
public final class SignPresenter extends BasePresenter<SignView> {
}
