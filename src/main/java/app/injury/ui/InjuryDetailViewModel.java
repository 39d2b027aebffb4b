/*
 * A BasePresenter bound to InjuryDetailView that adds no members.
 */
package app.injury.ui;

import app.base.BasePresenter;

public final class InjuryDetailViewModel extends BasePresenter<InjuryDetailView> {
}
