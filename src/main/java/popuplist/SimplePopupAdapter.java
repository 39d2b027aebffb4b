package popuplist;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A popup list of plain text options. */
public final class SimplePopupAdapter extends ArrayAdapter<String> {
    public SimplePopupAdapter(Context context, String[] options) {
        super(context, android.R.layout.simple_list_item_1, options);
    }
}
