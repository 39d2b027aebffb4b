/*
 * RxJava success consumer for an added comment: it ignores the server's result and passes the
 * comment it was built with to the detail presenter's view, if one is attached.
 */
package comments;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailPresenter;
import io.reactivex.rxjava3.functions.Consumer;

/** The server took the comment: the screen shows it as added. */
public final class CommentAddedConsumer implements Consumer<BaseEntity> {

    public final MarketItemDetailPresenter presenter;
    public final CommentEntity comment;

    public CommentAddedConsumer(MarketItemDetailPresenter presenter, CommentEntity comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void accept(BaseEntity result) {
        if (presenter.view != null) {
            // The view receives the constructor's comment, not anything from result, so the
            // consumer must be built with the comment that was sent.
            presenter.view.onCommentAdded(comment);
        }
    }
}
