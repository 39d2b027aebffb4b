/*
 * Supplies a popup's string options as simple_list_item_1 rows, keeping the itemClickListener
 * public. Each row gets a ClickDispatcher built around this adapter.
 */
package app.options;

import app.clicks.ClickDispatcher;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import listeners.ItemClickListener;

/** A popup's options, each a text row; a tapped row goes to itemClickListener. */
public final class OptionItemAdapter extends ArrayAdapter<String> {
    public ItemClickListener itemClickListener;

    public OptionItemAdapter(Context context, String[] options, ItemClickListener itemClickListener) {
        super(context, android.R.layout.simple_list_item_1, options);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class may hand back a recycled convertView; a new ClickDispatcher replaces its
        // old listener, and it is given the adapter, not the position.
        View row = super.getView(position, convertView, parent);
        row.setOnClickListener(new ClickDispatcher(this));
        return row;
    }
}
