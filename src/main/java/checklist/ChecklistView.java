package checklist;

import app.base.BaseView;

/** What ChecklistPresenter shows; ResultConsumer hands it the server's answers. */
public interface ChecklistView extends BaseView {
    void onChecklistUpdated(boolean updated);
}
