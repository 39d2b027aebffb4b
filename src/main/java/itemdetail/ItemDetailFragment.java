package itemdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** An item's details; a tap on the item view marks it chosen. */
public final class ItemDetailFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onItemClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
