package app.popup;

import app.base.BasePresenter;

/**
 * Holds the draft view for DraftCallback.
 */
public final class DraftPresenter extends BasePresenter<DraftView> {}
