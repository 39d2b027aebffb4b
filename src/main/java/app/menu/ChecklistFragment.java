package app.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.listeners.BaseFragment;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The centre's checklist; the filter label picks all items (0) or those due at a time, by time (1). */
public final class ChecklistFragment extends BaseFragment {
    public int mFilterType;
    public List<ChecklistEntity> mItems = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_checklist;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.checklist_tv_filter).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(requireContext(), v);
            popup.inflate(R.menu.checklist_type_filter);
            popup.setOnMenuItemClickListener(new MenuItemClickHandler(this));
            popup.show();
        });
        new ApiClient().service.getChecklist(JsonRequests.session("checklist"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    mItems = items;
                    filterChecklist();
                }, error -> {
                    // A failed load leaves the list empty.
                });
    }

    /** Shows mItems as mFilterType picks them, one row each. */
    public void filterChecklist() {
        List<ChecklistEntity> shown = new ArrayList<>();
        for (ChecklistEntity item : mItems) {
            if (mFilterType == 0 || item.getDueTime() != null) shown.add(item);
        }
        if (mFilterType == 1) shown.sort(Comparator.comparing(ChecklistEntity::getDueTime));
        LinearLayout rows = (LinearLayout) findCachedView(R.id.checklist_ll_items);
        rows.removeAllViews();
        for (ChecklistEntity item : shown) {
            TextView row = new TextView(requireContext());
            row.setText(item.getDueTime() == null ? item.getTitle() : item.getDueTime() + "  " + item.getTitle());
            rows.addView(row);
        }
    }
}
