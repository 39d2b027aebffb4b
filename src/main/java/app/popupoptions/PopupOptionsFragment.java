package app.popupoptions;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import app.clicks.ClickDispatcher;
import app.listeners.BaseFragment;
import au.com.dortelio.steppingstoneselc.R;

/** A page with an options popup that its anchor opens and closes. */
public final class PopupOptionsFragment extends BaseFragment {
    public ListPopupWindow mOptionPopup;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_popup_options;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOptionPopup = new ListPopupWindow(requireContext());
        mOptionPopup.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.popup_options)));
        view.findViewById(R.id.popup_options_btn_anchor).setOnClickListener(new ClickDispatcher(this));
    }
}
