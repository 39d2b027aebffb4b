/*
 * Shows a user's first name, surname and profile, and saves edited names through StaffPresenter.
 * onCreate attaches this activity to the presenter as its StaffView before asking it to load.
 * showUser is the StaffView callback that fills both name fields and the profile view. The save
 * button passes the two fields to updateUser, first name then surname.
 */
package au.com.dortelio.ui.employeedetails;

import android.os.Bundle;
import android.widget.EditText;

import app.listeners.MultiClickListener;
import app.staff.StaffPresenter;
import app.staff.StaffView;
import app.user.UserProfileView;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The staff member's own details, shown and updated; the date field opens a date picker, the name the member's posts. */
public class EmployeeDetailsActivity extends BaseActivity implements StaffView {
    private final StaffPresenter presenter = new StaffPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);
        // The view is attached before loadUser runs, so any result the presenter hands back has
        // somewhere to go.
        presenter.view = this;
        // The fields are read when the button is tapped, not here, so the values sent are whatever
        // the user has typed by then.
        findViewById(R.id.employee_details_btn_save).setOnClickListener(v -> presenter.updateUser(
                ((EditText) findViewById(R.id.employee_details_edt_first_name)).getText().toString(),
                ((EditText) findViewById(R.id.employee_details_edt_surname)).getText().toString()));
        findViewById(R.id.employee_details_edt_date).setOnClickListener(new MultiClickListener(this));
        presenter.loadUser();
    }

    @Override
    public void showUser(UserEntity user) {
        ((EditText) findViewById(R.id.employee_details_edt_first_name)).setText(user.getFirstName());
        ((EditText) findViewById(R.id.employee_details_edt_surname)).setText(user.getSurname());
        ((UserProfileView) findViewById(R.id.employee_details_profile)).setUser(user);
    }
}
