package reference;

import java.util.List;

import app.base.BaseView;

/** What ReferencePresenter shows; ResultConsumer hands it the server's answers. */
public interface ReferenceView extends BaseView {
    void showReferences(List references);
}
