package au.com.dortelio.ui.buyswapsell.add;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Adds a market item; the price field opens the list of prices. */
public final class AddSellItemActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sell_item);
        findCachedView(R.id.add_market_item_tv_price).setOnClickListener(new MultiClickListener(this));
    }
}
