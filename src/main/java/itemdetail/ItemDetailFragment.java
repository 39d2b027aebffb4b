/*
 * Fragment that puts the host activity's "intent_library_title" extra into a single text view and
 * wires that view to a MultiClickListener; onItemClick flips the view's selected state on each
 * tap.
 */
package itemdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.listeners.BaseFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.steppingstoneselc.R;

/** An item's details (its host's extra intent_library_title); a tap on the item view marks it chosen. */
public final class ItemDetailFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findCachedView(R.id.item_detail_tv_item)).setText(requireActivity().getIntent().getStringExtra("intent_library_title"));
        findCachedView(R.id.item_detail_tv_item).setOnClickListener(new MultiClickListener(this));
    }

    public void onItemClick(View view) {
        // The state is toggled rather than set, so a second tap clears the selection.
        view.setSelected(!view.isSelected());
    }
}
