/*
 * Handles a pick from the price popup: the string at the picked position in values is written into
 * the activity's price field, and then the popup closes.
 */
package selling;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.widget.ListPopupWindow;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;

/** Puts the chosen price into the price field and closes the list. */
public final class PriceItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * A position indexes values directly, so the array has to line up with the popup's list; a
     * position past its end throws ArrayIndexOutOfBoundsException.
     */
    public final String[] values;
    public final AddSellItemActivity activity;
    public final ListPopupWindow popup;

    public PriceItemClickListener(String[] values, AddSellItemActivity activity, ListPopupWindow popup) {
        this.values = values;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) activity.findCachedView(R.id.add_market_item_tv_price)).setText(values[position]);
        popup.dismiss();
    }
}
