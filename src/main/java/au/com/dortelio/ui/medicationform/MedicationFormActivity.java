package au.com.dortelio.ui.medicationform;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.click.ClickDispatcher3;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The medication form: administration rows, added with the last row's add button, each removable. */
public final class MedicationFormActivity extends BaseActivity {
    public static int classInitFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_form);
        addAdminRow();
    }

    private void addAdminRow() {
        LinearLayout rows = (LinearLayout) findCachedView(R.id.medication_ll_admin);
        if (rows.getChildCount() > 0) {
            rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.medication_btn_add).setVisibility(View.GONE);
        }
        View row = getLayoutInflater().inflate(R.layout.item_medication_admin, rows, false);
        row.findViewById(R.id.medication_btn_add).setOnClickListener(v -> addAdminRow());
        row.findViewById(R.id.medication_btn_remove).setOnClickListener(new ClickDispatcher3(this, row));
        // The first row stays: removing a row shows the add button of the one left last.
        row.findViewById(R.id.medication_btn_remove).setVisibility(rows.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        rows.addView(row);
    }
}
