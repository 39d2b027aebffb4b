package profile;

import app.base.BasePresenter;

/** Presenter of ProfileView. */
public final class ProfilePresenter extends BasePresenter<ProfileView> {
}
