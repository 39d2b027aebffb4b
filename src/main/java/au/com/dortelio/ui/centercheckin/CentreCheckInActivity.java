/*
 * Wires the two buttons of the staff check-in screen. Check-in goes straight to a CheckPresenter.
 * Check-out first opens a dialog whose submit button is handled by ClickDispatcher3, given the
 * dialog's view and this activity. The activity is the view for both presenters, so results come
 * back through its view methods. onCheckedOut shows the outcome as a message and closes the dialog
 * only when check-out succeeded.
 */
package au.com.dortelio.ui.centercheckin;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.centrecheckin.CentreCheckInPresenter;
import app.centrecheckin.CentreCheckInView;
import app.click.ClickDispatcher3;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import check.CheckPresenter;
import check.CheckView;

/** Staff check-in at the centre, and check-out, which asks for a comment. */
public final class CentreCheckInActivity extends BaseActivity implements CentreCheckInView, CheckView {
    public static int classInitFlag;

    private final CentreCheckInPresenter presenter = new CentreCheckInPresenter();
    private AlertDialog checkOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centre_check_in);
        // Set before any click can reach the presenter, so its results have a view to return to.
        presenter.view = this;
        findCachedView(R.id.centre_check_in_btn_check_out).setOnClickListener(v -> showCheckOutDialog());
        // This presenter is held only by the check-in click lambda; the activity keeps no field
        // for it.
        CheckPresenter checkIn = new CheckPresenter();
        checkIn.view = this;
        findCachedView(R.id.centre_check_in_btn_check_in).setOnClickListener(v -> checkIn.checkIn());
    }

    private void showCheckOutDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_centre_check_out, null);
        view.findViewById(R.id.dialog_centre_check_out_btn_submit).setOnClickListener(new ClickDispatcher3(view, this));
        // Kept in a field so onCheckedOut can dismiss it; each new dialog replaces the previous
        // reference.
        checkOutDialog = new AlertDialog.Builder(this).setView(view).show();
    }

    public CentreCheckInPresenter getPresenter() {
        return presenter;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedOut(boolean checkedOut) {
        showMessage(checkedOut ? R.string.checked_out : R.string.check_out_failed);
        // A failed check-out leaves the dialog showing, so the user can submit again.
        if (checkedOut) checkOutDialog.dismiss();
    }
}
