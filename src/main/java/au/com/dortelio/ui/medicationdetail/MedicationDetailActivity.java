/*
 * Loads a child's medications through MedicationDetailPresenter, using the intent_injury_child
 * extra. Each medication gets one ViewPager page, built by MedicationPagerAdapter. The submit
 * button finds the fragment of the current page in the adapter's fragments list and calls
 * submitForm on it with an empty string. The adapter field stays null until showMedications runs.
 */
package au.com.dortelio.ui.medicationdetail;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.listeners.BaseFragment;
import app.medication.MedicationDetailPresenter;
import app.medication.MedicationDetailView;
import app.medication.MedicationPagerAdapter;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** A child's medications, one page each; the submit button submits the shown page. */
public final class MedicationDetailActivity extends BaseActivity implements MedicationDetailView {

    public final MedicationDetailPresenter presenter = new MedicationDetailPresenter();
    public MedicationPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_detail);
        setTitle(getIntent().getStringExtra("intent_injury_child_name"));
        ViewPager pager = findViewById(R.id.medication_detail_pager);
        // The pager is read at click time, so the page submitted is the one on screen when the
        // button is pressed, not when the listener was set.
        findViewById(R.id.medication_detail_btn_submit).setOnClickListener(v -> {
            // Nothing to submit until a page is shown.
            BaseFragment page = adapter == null ? null : adapter.fragments.get(pager.getCurrentItem());
            // A null entry in fragments for the current position is skipped, just like a missing
            // adapter.
            if (page != null) page.submitForm("");
        });
        presenter.view = this;
        presenter.loadMedications(getIntent().getStringExtra("intent_injury_child"));
    }

    @Override
    public void showMedications(List<MedicationEntity> medications) {
        // A null list becomes an empty immutable list, so the pager gets an adapter with no pages
        // instead of a null. Each call builds a new adapter, replacing the earlier pages.
        adapter = new MedicationPagerAdapter(getSupportFragmentManager(), medications == null ? List.of() : medications);
        ((ViewPager) findViewById(R.id.medication_detail_pager)).setAdapter(adapter);
    }

    @Override
    public void onSubmitResult(boolean success, boolean parentMode) {
        // Each page's own presenter reports its update to the page.
    }
}
