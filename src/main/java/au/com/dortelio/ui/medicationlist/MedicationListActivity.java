/*
 * Lists the names of all medications in rows. A popup behind the filter label narrows them by
 * their completed flag. MedicationDetailPresenter is reused here with a null child id, and its
 * results arrive in showMedications. showMedications stores the list and redraws it with the all
 * filter. filter builds a new RowAdapter from the stored list each time, so the full list stays
 * available when the filter changes.
 */
package au.com.dortelio.ui.medicationlist;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import app.listeners.ClickHandler;
import app.medication.MedicationDetailPresenter;
import app.medication.MedicationDetailView;
import app.rows.RowAdapter;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;

/** The centre's medications, a row each; its filter label opens the filter popup, which keeps the open, the closed (completed) or all. */
public final class MedicationListActivity extends BaseActivity implements MedicationDetailView, ItemClickListener {
    private final MedicationDetailPresenter presenter = new MedicationDetailPresenter();
    /**
     * Starts as an empty immutable list, so filter works even before the first load returns.
     */
    private List<MedicationEntity> medications = List.of();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_list);
        findCachedView(R.id.medication_list_tv_filter).setOnClickListener(new ClickHandler(this));
        presenter.view = this;
        // A null child id is passed to the same loader MedicationDetailActivity uses with a child
        // id.
        presenter.loadMedications(null);
    }

    @Override
    public void showMedications(List<MedicationEntity> medications) {
        this.medications = medications == null ? List.of() : medications;
        // Each new load resets the view to every medication, whatever filter was picked before.
        filter(R.id.filter_all);
    }

    /** Lists the medications that the filter menu's item names. */
    public void filter(int item) {
        ((RecyclerView) findCachedView(R.id.medication_list_rv)).setAdapter(new RowAdapter(medications.stream()
                .filter(medication -> item == R.id.filter_all || medication.isCompleted() == (item == R.id.filter_closed))
                .map(MedicationEntity::getMedicationName).collect(Collectors.toList()), this));
    }

    @Override
    public void onSubmitResult(boolean success, boolean parentMode) {
    }
}
