package app.diary;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.diaryentry.DiaryEntryAdapter;
import app.dialog.DialogConfirmListener;
import app.listeners.BaseMvpFragment;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;
import reportlist.ReportAdapter;

/** A page of the staff diary (argument intent_diary_type: 0 diary, 1 tasks); a tapped open entry can be completed. */
public class StaffDiaryItem extends BaseMvpFragment<StaffDiaryView, StaffDiaryPresenter>
        implements StaffDiaryView, ItemClickListener {
    public List<DiaryEntity> mItems;
    private final DiaryAdapter adapter = new DiaryAdapter();
    /** The tasks page's rows: an open task is completed from its row or its icon. */
    private DiaryEntryAdapter tasks;
    /** The page's entries again: the diary's are ticked from their icon, a task's icon opens it. */
    private ReportAdapter picks;

    public static StaffDiaryItem newInstance(int type) {
        StaffDiaryItem item = new StaffDiaryItem();
        Bundle args = new Bundle();
        args.putInt("intent_diary_type", type);
        item.setArguments(args);
        return item;
    }

    private int type() {
        return requireArguments().getInt("intent_diary_type");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_staff_diary;
    }

    @Override
    public Class<StaffDiaryPresenter> getPresenterClass() {
        return StaffDiaryPresenter.class;
    }

    @Override
    public void populateView() {
        attachView(this);
        adapter.listener = this;
        RecyclerView list = (RecyclerView) findCachedView(R.id.staff_diary_rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type() == 1) {
            tasks = new DiaryEntryAdapter(getContext(), new ArrayList<>());
            tasks.clickable = true;
            tasks.listener = this;
            list.setAdapter(tasks);
        } else {
            list.setAdapter(adapter);
        }
        picks = new ReportAdapter(getContext());
        picks.multiSelect = type() == 0;
        picks.listener = this;
        ((RecyclerView) findCachedView(R.id.staff_diary_rv_entries)).setAdapter(picks);
        getPresenter().loadDiaries(type());
        findCachedView(R.id.staff_diary_btn_calendar).setOnClickListener(new app.clicks.ClickDispatcher(this));
    }

    @Override
    public void showDiaries(List<DiaryEntity> diaries) {
        mItems = diaries;
        showFiltered(diaries);
    }

    /** Shows entries picked out of mItems by a filter; mItems keeps them all. */
    public void showFiltered(List<DiaryEntity> entries) {
        picks.setItems(entries);
        if (tasks != null) tasks.setItems(entries);
        else adapter.setItems(entries);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // A task's row gives its entry's id, its icon the entry.
        for (DiaryEntity entry : mItems) {
            if (entry.getId().equals(item)) item = entry;
        }
        if (!((DiaryEntity) item).isTaskCompleted()) {
            showCompleteDialog((DiaryEntity) item, type());
        }
    }

    /** The complete dialog: an optional comment, sent with OK; its close view dismisses it. */
    public void showCompleteDialog(DiaryEntity item, int mode) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_diary_complete, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.staff_diary_complete)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogConfirmListener(this, item, view, mode, dialog));
        view.findViewById(R.id.dialog_diary_complete_imv_close).setOnClickListener(new ClickHandler(dialog));
    }

    @Override
    public void onDiaryCompleted(int mode) {
        showMessage(R.string.staff_diary_completed);
        getPresenter().loadDiaries(type());
    }
}
