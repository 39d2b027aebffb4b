/*
 * Shows a market item passed as intent_market_item and posts comments on it through its presenter,
 * which reports back through onCommentAdded.
 */
package au.com.dortelio.ui.buyswapsell.details;

import android.os.Bundle;
import android.widget.EditText;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A market item (extra intent_market_item) and its comments; send posts a comment. */
public final class MarketItemDetailActivity extends BaseActivity implements MarketItemDetailView {

    public final MarketItemDetailPresenter presenter = new MarketItemDetailPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_item_detail);
        presenter.view = this;
        // The screen must be started with intent_market_item, since its group title is read
        // straight away.
        setTitle(getItem().getGroupTitle());
        findCachedView(R.id.market_detail_btn_send).setOnClickListener(new MultiClickListener(this));
    }

    public MarketItemDetailPresenter getPresenter() {
        return presenter;
    }

    public BaseEntity getItem() {
        // Reads the extra anew on every call instead of keeping it in a field.
        return (BaseEntity) getIntent().getSerializableExtra("intent_market_item");
    }

    @Override
    public void onCommentAdded(CommentEntity comment) {
        // Ends any loading dialog and clears the message box for the next comment.
        hideLoading();
        ((EditText) findCachedView(R.id.market_detail_edt_message)).setText("");
    }
}
