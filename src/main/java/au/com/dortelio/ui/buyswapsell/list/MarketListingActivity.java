package au.com.dortelio.ui.buyswapsell.list;

import android.os.Bundle;
import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The market list; the filter label opens the filter menu. */
public final class MarketListingActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_listing);
        findCachedView(R.id.buy_swap_sell_tv_filter).setOnClickListener(new MultiClickListener(this));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}
