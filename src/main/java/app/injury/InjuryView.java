/*
 * A marker view for the injury screen that adds nothing to BaseView.
 */
package app.injury;

import app.base.BaseView;

public interface InjuryView extends BaseView {
}
