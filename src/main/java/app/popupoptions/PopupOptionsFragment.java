/*
 * Builds a ListPopupWindow from the popup_options string array when the view is created, with this
 * fragment as the item listener. Taps on the anchor button go to a ClickDispatcher. Picking any
 * option dismisses the popup.
 */
package app.popupoptions;

import android.os.Bundle;
import android.view.View;
import android.widget.ListPopupWindow;

import app.clicks.ClickDispatcher;
import app.listeners.BaseFragment;
import app.options.OptionItemAdapter;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;

/** A page with an options popup that its anchor opens and closes; a picked option closes it. */
public final class PopupOptionsFragment extends BaseFragment implements ItemClickListener {
    /**
     * Null until onViewCreated runs; a new popup is made each time the view is created.
     */
    public ListPopupWindow mOptionPopup;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_popup_options;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOptionPopup = new ListPopupWindow(requireContext());
        // Passing this fragment as the ItemClickListener is what routes row taps back to
        // onItemClick below.
        mOptionPopup.setAdapter(new OptionItemAdapter(requireContext(), getResources().getStringArray(R.array.popup_options), this));
        view.findViewById(R.id.popup_options_btn_anchor).setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // Every option, at any position, only closes the popup; the item and the position go
        // unused.
        mOptionPopup.dismiss();
    }
}
