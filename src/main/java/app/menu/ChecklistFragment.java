package app.menu;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.checkitem.CheckItemAdapter;
import app.listeners.BaseMvpFragment;
import app.listeners.JsonRequests;
import app.listeners.MultiClickListener;
import app.network.ApiClient;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.steppingstoneselc.R;
import checklist.ChecklistPresenter;
import checklist.ChecklistView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;
import listing.ListPresenter;
import listing.ListView;
import menu.MenuAdapter;
import menu.MenuPresenter;

/**
 * The centre's checklist types and lists, then its items; a tapped type or list loads its items, a tapped item is ticked.
 * The filter label picks all items (0) or those due at a time, by time (1).
 */
public final class ChecklistFragment extends BaseMvpFragment<ChecklistView, ChecklistPresenter>
        implements ChecklistView, ListView, ItemClickListener {
    public int mFilterType;
    public List<ChecklistEntity> mItems = new ArrayList<>();
    private final MenuPresenter menuPresenter = new MenuPresenter();
    private final ListPresenter listPresenter = new ListPresenter();
    private ListItemAdapter lists;
    private CheckItemAdapter items;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_checklist;
    }

    @Override
    public Class<ChecklistPresenter> getPresenterClass() {
        return ChecklistPresenter.class;
    }

    @Override
    public void populateView() {
        View filter = findCachedView(R.id.checklist_tv_filter);
        PopupMenu popup = new PopupMenu(requireContext(), filter);
        popup.inflate(R.menu.checklist_type_filter);
        popup.setOnMenuItemClickListener(new MenuItemClickHandler(this)::onMenuItemClick);
        filter.setOnClickListener(new MultiClickListener(popup));
        attachView(this);
        items = new CheckItemAdapter(requireContext(), new ArrayList<>(), true);
        items.listener = this;
        ((RecyclerView) findCachedView(R.id.checklist_rv_items)).setAdapter(items);
        menuPresenter.adapter = new MenuAdapter(requireContext());
        menuPresenter.adapter.listener = this;
        ((RecyclerView) findCachedView(R.id.checklist_rv_types)).setAdapter(menuPresenter.adapter);
        menuPresenter.load();
        lists = new ListItemAdapter(requireContext());
        lists.listener = this;
        ((RecyclerView) findCachedView(R.id.checklist_rv_lists)).setAdapter(lists);
        listPresenter.view = this;
        listPresenter.loadList();
        load(null);
    }

    /** Loads the checklist, of the given type when there is one. */
    private void load(String type) {
        JsonObject body = JsonRequests.session("checklist");
        if (type != null) body.getAsJsonObject("checklist").addProperty("Type", type);
        new ApiClient().service.getChecklist(body)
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
        items.items = shown;
        items.notifyDataSetChanged();
    }

    /** The centre's lists (ListPresenter), each a checklist to load like a type. */
    @Override
    public void showList(List items) {
        lists.setItems(items);
    }

    /** A type (MenuAdapter) or list (ListItemAdapter) row loads its items; an item's box (CheckItemAdapter) was ticked. */
    @Override
    public void onItemClick(Object item, View view, int position) {
        if (!(view instanceof CheckBox)) {
            load(((BaseEntity) item).getId());
            return;
        }
        ChecklistEntity entity = (ChecklistEntity) item;
        entity.setChecked(true);
        getPresenter().updateChecklist(entity.getId(), true);
    }

    @Override
    public void onChecklistUpdated(boolean updated) {
        showMessage(updated ? R.string.checklist_updated : R.string.update_fails);
    }
}
