/*
 * The market item screen's callback for when a posted comment comes back.
 */
package au.com.dortelio.ui.buyswapsell.details;

import app.base.BaseView;
import au.com.dortelio.entity.CommentEntity;

public interface MarketItemDetailView extends BaseView {

    void onCommentAdded(CommentEntity comment);
}
