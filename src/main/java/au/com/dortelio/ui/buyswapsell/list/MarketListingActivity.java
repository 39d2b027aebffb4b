/*
 * Lists market items and reloads them when a filter is picked. Each load asks the server afresh
 * and swaps in a new ItemAdapter. A tap on a row opens MarketItemDetailActivity with that item.
 */
package au.com.dortelio.ui.buyswapsell.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import app.listeners.JsonRequests;
import app.listeners.MultiClickListener;
import app.network.ApiClient;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import items.ItemAdapter;
import listeners.ItemClickListener;

/** The market's items (all, or one type picked in the filter menu); a row opens the item. */
public final class MarketListingActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_listing);
        findCachedView(R.id.buy_swap_sell_tv_filter).setOnClickListener(new MultiClickListener(this));
        loadItems(null);
    }

    /** Loads the items of type (buy, swap or sell), or all of them. */
    private void loadItems(String type) {
        JsonObject body = JsonRequests.session("market");
        // With no type, the request carries no Type field, as for the all filter.
        if (type != null) body.getAsJsonObject("market").addProperty("Type", type);
        new ApiClient().service.getMarketItems(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showItems, error -> {
                    // The list stays as it was.
                });
    }

    /**
     * Each load builds a new adapter, replacing the old list wholesale rather than updating it.
     */
    private void showItems(List<BaseEntity> items) {
        ((RecyclerView) findCachedView(R.id.buy_swap_sell_rv_items)).setAdapter(new ItemAdapter(this, items, this));
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The item goes to the details screen as a serializable extra, which that screen reads for
        // its title.
        startActivity(new Intent(this, MarketItemDetailActivity.class).putExtra("intent_market_item", (BaseEntity) item));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The all entry clears the filter; any other entry's title becomes the type in lower case
        // (Swap becomes swap), with Locale.ROOT so casing does not follow the device language.
        loadItems(item.getItemId() == R.id.market_filter_all ? null : item.getTitle().toString().toLowerCase(Locale.ROOT));
        // Returning true marks the menu tap as handled.
        return true;
    }
}
