package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The price choices of a market item, one line each. */
public final class PriceAdapter extends ArrayAdapter<String> {

    public PriceAdapter(Context context, String[] values) {
        super(context, android.R.layout.simple_list_item_1, values);
    }
}
