package parent;

import java.util.List;

import app.base.BaseView;

/** What ParentPresenter shows; ResultConsumer hands it the server's answers. */
public interface ParentView extends BaseView {
    void showParents(List parents);
}
