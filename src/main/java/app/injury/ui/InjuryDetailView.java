/*
 * BaseView for the injury detail screen, adding callbacks for a saved report and a submitted
 * acknowledgment.
 */
package app.injury.ui;

import app.base.BaseView;

public interface InjuryDetailView extends BaseView {

    void onReportSaved(boolean success, boolean useSavedAcknowledgment);

    void submitAcknowledgment(String parentId);
}
