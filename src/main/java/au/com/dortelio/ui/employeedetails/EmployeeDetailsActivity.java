package au.com.dortelio.ui.employeedetails;

import android.os.Bundle;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** An employee's details; the date field opens a date picker. */
public final class EmployeeDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);
    }
}
